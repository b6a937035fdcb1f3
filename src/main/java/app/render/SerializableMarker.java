package app.render;

import java.io.Serializable;

/**
 * Exposes a shared serializable instance that carries no state of its own.
 */
public final class SerializableMarker implements Serializable {
    public static final SerializableMarker instance = new SerializableMarker();
}
