package app.render;

/**
 * One body part of a critter. Geometry is a fraction of the critter's size: x, y, width and
 * height of the part's box, and rotation in degrees about its centre. tint is a colour reference
 * ("body", a palette name or a colour). A flat part is filled with its tint at opacity; any other
 * part is drawn as a glass button of level level with sides lobes/points (0 = the shape's
 * default), corner radius radius (a fraction of size, null = half the shorter side) and glassKey.
 */
public final class ShapePart {
    public final String shape;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final String tint;
    public final float rotation;
    public final boolean flat;
    public final float opacity;
    public final int level;
    public final int sides;
    public final Float radius;
    public final String glassKey;

    public ShapePart(String shape, float x, float y, float width, float height, String tint, float rotation,
            boolean flat, float opacity, int level, int sides, Float radius, String glassKey) {
        this.shape = shape;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.tint = tint;
        this.rotation = rotation;
        this.flat = flat;
        this.opacity = opacity;
        this.level = level;
        this.sides = sides;
        this.radius = radius;
        this.glassKey = glassKey;
    }
}
