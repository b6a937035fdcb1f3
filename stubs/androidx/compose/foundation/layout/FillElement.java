// Stand-in for androidx.compose.foundation.layout.FillElement: fillMaxWidth / fillMaxHeight / fillMaxSize.
package androidx.compose.foundation.layout;

import app.render.Constraints;
import app.render.LayoutModifier;
import app.render.Measurable;
import app.render.MeasureResult;
import app.render.MeasureScope;
import app.render.Modifier;
import app.render.Placeable;
import app.render.PlacementScope;

/** direction 0 width, 1 height, 2 both; fraction of the incoming maximum, where it is bounded. */
public final class FillElement extends Modifier implements LayoutModifier {
    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
        int minW = Constraints.minWidth(c);
        int maxW = Constraints.maxWidth(c);
        int minH = Constraints.minHeight(c);
        int maxH = Constraints.maxHeight(c);
        if (direction != 1 && Constraints.hasBoundedWidth(c)) {
            int w = Math.max(minW, Math.min(maxW, Math.round(maxW * fraction)));
            minW = w;
            maxW = w;
        }
        if (direction != 0 && Constraints.hasBoundedHeight(c)) {
            int h = Math.max(minH, Math.min(maxH, Math.round(maxH * fraction)));
            minH = h;
            maxH = h;
        }
        final Placeable placeable = measurable.measure(Constraints.of(minW, maxW, minH, maxH));
        return scope.layout(placeable.width, placeable.height, null, s -> {
            ((PlacementScope) s).place(placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FillElement && ((FillElement) other).direction == direction
                && ((FillElement) other).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }
}
