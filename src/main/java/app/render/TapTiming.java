package app.render;

import android.view.ViewConfiguration;

/**
 * Holds a zero NONE constant and the platform tap timeout, which is read once at class load.
 */
public abstract class TapTiming {
    public static final int NONE;
    public static final long tapTimeout;

    static {
        NONE = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
