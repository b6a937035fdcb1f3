/*
 * Immutable entry holding a label, an optional count and an enabled flag.
 */
package app.render;

import java.util.Objects;

public final class LabelEntry {
    public final String label;
    public final Integer count;
    public final boolean enabled;

    public LabelEntry(String label, Integer count, boolean enabled) {
        // A null label throws NullPointerException; count may still be null.
        Objects.requireNonNull(label);
        this.label = label;
        this.count = count;
        this.enabled = enabled;
    }
}
