// Stand-in for kotlin.Pair (renamed): first/second, also read as key/value and key/label.
package app.render;

import java.io.Serializable;

public class KeyValue implements Serializable {
    public final Object first;
    public final Object second;
    /** The same object as first. */
    public final Object key;
    /** The same object as second. */
    public final Object value;
    /** The same object as second. */
    public final Object label;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
        this.label = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValue)) {
            return false;
        }
        KeyValue pair = (KeyValue) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(first, pair.first)
                && kotlin.jvm.internal.Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
