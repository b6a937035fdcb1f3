// Stand-in for androidx.compose.foundation.layout.WrapContentElement: lets the content be smaller than the minimum and aligns it.
package androidx.compose.foundation.layout;

import app.render.Constraints;
import app.render.LayoutModifier;
import app.render.Measurable;
import app.render.MeasureResult;
import app.render.MeasureScope;
import app.render.Modifier;
import app.render.Placeable;
import app.render.PlacementScope;

/** direction 0 width, 1 height, 2 both; bias -1 start/top to 1 end/bottom on the wrapped axes. */
public final class WrapContentElement extends Modifier implements LayoutModifier {
    /**
     * No equals or hashCode is defined here, so only the same instance counts as equal, unlike
     * Compose, where elements with the same direction and alignment are equal.
     */
    public final int direction;
    public final float horizontalBias;
    public final float verticalBias;

    public WrapContentElement(int direction, float horizontalBias, float verticalBias) {
        this.direction = direction;
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
        long inner = Constraints.of(direction != 1 ? 0 : Constraints.minWidth(c), Constraints.maxWidth(c),
                direction != 0 ? 0 : Constraints.minHeight(c), Constraints.maxHeight(c));
        final Placeable placeable = measurable.measure(inner);
        final int width = Constraints.constrainWidth(c, placeable.width);
        final int height = Constraints.constrainHeight(c, placeable.height);
        return scope.layout(width, height, null, s -> {
            int x = Math.round((width - placeable.width) / 2.0F * (1 + horizontalBias));
            int y = Math.round((height - placeable.height) / 2.0F * (1 + verticalBias));
            ((PlacementScope) s).placeRelative(placeable, x, y);
            return kotlin.Unit.INSTANCE;
        });
    }
}
