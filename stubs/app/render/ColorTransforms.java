// Stand-in for Compose's Color value-class box (renamed): Color.constructor-impl, which keeps the packed value as it is.
package app.render;

public final class ColorTransforms {
    private ColorTransforms() {
    }

    /** Color(value): the packed colour unchanged (a value class wraps no other data). */
    public static long adjust(long color) {
        return color;
    }
}
