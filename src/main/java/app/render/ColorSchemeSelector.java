/*
 * Maps an id to a shape. The shape is either one taken from the ShapeSet read from the composer
 * through providedLocal, or a copy of one with some corner sizes set to zero.
 */
package app.render;

public abstract class ColorSchemeSelector {
    public static final TokenFactory providedLocal = new TokenFactory(ComposeFactory.DEFAULT);

    /**
     * MathUtils.ordinal(resId) picks the branch. Ordinals 0 to 10 each yield a shape, and any
     * other ordinal goes to Preconditions.throwNoWhenBranch.
     */
    public static final Shape resolveColor(int resId, Composer composer) {
        ShapeSet shapes = (ShapeSet) composer.consume(ColorSchemeSelector.providedLocal);
        Shape color;
        switch (MathUtils.ordinal(resId)) {
            case 0:
                color = shapes.extraLarge;
                break;
            // Copies extraLarge with the two corner sizes given here replaced by zero-size
            // corners; the null slot and the mask 3 are left to CornerShape.copy.
            case 1: {
                CornerShape shape = shapes.extraLarge;
                CornerSize bottom = new CornerSize(0.0F);
                color = CornerShape.copy(shape, null, new CornerSize(0.0F), bottom, 3);
                break;
            }
            case 2:
                color = shapes.extraSmall;
                break;
            case 3: {
                CornerShape shape = shapes.extraSmall;
                CornerSize bottom = new CornerSize(0.0F);
                color = CornerShape.copy(shape, null, new CornerSize(0.0F), bottom, 3);
                break;
            }
            case 4:
                color = Shapes.RECTANGLE;
                break;
            case 5:
                color = shapes.large;
                break;
            case 6:
                // Unlike cases 1, 3 and 7, this copy puts the zero sizes in the first and third
                // corner slots and uses mask 6.
                color = CornerShape.copy(shapes.large, new CornerSize(0.0F), null, new CornerSize(0.0F), 6);
                break;
            case 7: {
                CornerShape shape = shapes.large;
                CornerSize bottom = new CornerSize(0.0F);
                color = CornerShape.copy(shape, null, new CornerSize(0.0F), bottom, 3);
                break;
            }
            case 8:
                color = shapes.medium;
                break;
            case 9:
                color = ArrayUtils.FLAT_SHAPE;
                break;
            case 10:
                color = shapes.small;
                break;
            default:
                Preconditions.throwNoWhenBranch();
                // Reached only if the call above returns.
                return null;
        }

        return color;
    }
}
