// Stand-in for androidx.compose.ui.text.TextRange (renamed; boxed, as TextFieldValue.composition holds it): start in the high 32 bits, end in the low 32.
package app.render;

public final class SelectionRange {
    public final long packedValue;

    public SelectionRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) packed;
    }

    public static int min(long packed) {
        return Math.min(start(packed), end(packed));
    }

    public static int max(long packed) {
        return Math.max(start(packed), end(packed));
    }

    /** TextRange.collapsed: start and end are the same offset (a cursor, no selected text). */
    public static boolean collapsed(long packed) {
        return start(packed) == end(packed);
    }

    /** TextRange.equals-impl0 on packed ranges. */
    public static boolean selectionEquals(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionRange && ((SelectionRange) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "TextRange(" + start(packedValue) + ", " + end(packedValue) + ')';
    }
}
