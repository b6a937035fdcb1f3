// Stand-in for the vector converters' fallback: an unspecified Offset converts to a far-away vector.
package app.render;

public final class VectorDefaults {
    public static final Vector2 fallback = new Vector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);

    private VectorDefaults() {
    }
}
