// Stand-in for androidx.compose.foundation.layout.PaddingElement / PaddingValuesElement: space around the content, in dp.
package androidx.compose.foundation.layout;

import app.render.Constraints;
import app.render.LayoutDirection;
import app.render.LayoutModifier;
import app.render.Measurable;
import app.render.MeasureResult;
import app.render.MeasureScope;
import app.render.Modifier;
import app.render.PaddingValues;
import app.render.Placeable;
import app.render.PlacementScope;

public final class PaddingElement extends Modifier implements LayoutModifier {
    public final PaddingValues padding;

    public PaddingElement(PaddingValues padding) {
        this.padding = padding;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
        // No check that the padding is non-negative here, unlike Compose, which throws for
        // negative padding.
        LayoutDirection direction = scope.getLayoutDirection();
        final int left = scope.roundToPx(padding.calculateLeftPadding(direction));
        final int top = scope.roundToPx(padding.top);
        int right = scope.roundToPx(padding.calculateRightPadding(direction));
        int bottom = scope.roundToPx(padding.bottom);
        // Each side is rounded to pixels before the sides are added, whereas Compose rounds the
        // summed padding.
        int horizontal = left + right;
        int vertical = top + bottom;
        final Placeable placeable = measurable.measure(Constraints.offset(c, horizontal, vertical));
        int width = Constraints.constrainWidth(c, placeable.width + horizontal);
        int height = Constraints.constrainHeight(c, placeable.height + vertical);
        return scope.layout(width, height, null, s -> {
            ((PlacementScope) s).place(placeable, left, top);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaddingElement && ((PaddingElement) other).padding.equals(padding);
    }

    @Override
    public int hashCode() {
        return padding.hashCode();
    }
}
