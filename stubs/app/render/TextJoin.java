// Stand-in for a renamed string-template concatenation helper (prefix + int + suffix), like MathUtils.wrap.
package app.render;

public final class TextJoin {
    private TextJoin() {
    }

    /** prefix + value + suffix, e.g. wrap(2, "%.", "f") gives "%.2f". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
