// Stand-in for androidx.compose.material3.Shapes (renamed): the five corner shapes of the material theme.
package app.render;

public final class ShapeSet {
    public final CornerShape extraSmall;
    public final CornerShape small;
    public final CornerShape medium;
    public final CornerShape large;
    public final CornerShape extraLarge;

    public ShapeSet(CornerShape extraSmall, CornerShape small, CornerShape medium, CornerShape large,
            CornerShape extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    /** Shapes(): 4, 8, 12, 16 and 28 dp corners. */
    public static ShapeSet defaults() {
        return new ShapeSet(new CornerShape(4.0F), new CornerShape(8.0F), new CornerShape(12.0F),
                new CornerShape(16.0F), new CornerShape(28.0F));
    }
}
