// Stand-in for androidx.compose.foundation.layout.SizeElement: size, width, height and their In forms, in dp (NaN = unspecified).
package androidx.compose.foundation.layout;

import app.render.Constraints;
import app.render.LayoutModifier;
import app.render.Measurable;
import app.render.MeasureResult;
import app.render.MeasureScope;
import app.render.Modifier;
import app.render.Placeable;
import app.render.PlacementScope;

/** enforceIncoming: the incoming constraints win over the asked size (size), or not (requiredSize). */
public final class SizeElement extends Modifier implements LayoutModifier {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    private static int px(MeasureScope scope, float dp, int fallback) {
        return Float.isNaN(dp) ? fallback : Math.max(0, scope.roundToPx(dp));
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
        int maxW = px(scope, maxWidth, Constraints.INFINITY);
        int maxH = px(scope, maxHeight, Constraints.INFINITY);
        int minW = px(scope, minWidth, 0);
        int minH = px(scope, minHeight, 0);
        if (maxW != Constraints.INFINITY) {
            minW = Math.min(minW, maxW);
        }
        if (maxH != Constraints.INFINITY) {
            minH = Math.min(minH, maxH);
        }
        long target;
        if (enforceIncoming) {
            int inMinW = Constraints.minWidth(c);
            int inMaxW = Constraints.maxWidth(c);
            int inMinH = Constraints.minHeight(c);
            int inMaxH = Constraints.maxHeight(c);
            int w0 = Float.isNaN(minWidth) ? inMinW : clamp(minW, inMinW, inMaxW);
            int w1 = Float.isNaN(maxWidth) ? inMaxW : clamp(maxW, inMinW, inMaxW);
            int h0 = Float.isNaN(minHeight) ? inMinH : clamp(minH, inMinH, inMaxH);
            int h1 = Float.isNaN(maxHeight) ? inMaxH : clamp(maxH, inMinH, inMaxH);
            target = Constraints.of(Math.min(w0, w1), w1, Math.min(h0, h1), h1);
        } else {
            // An unspecified bound here takes the incoming value unchanged, unlike Compose, which
            // caps the incoming minimum at the asked maximum (and raises the incoming maximum to
            // the asked minimum); so a specified max of 50px under an incoming min of 80px asks
            // for 80..50 here, but 50..50 in Compose.
            target = Constraints.of(Float.isNaN(minWidth) ? Constraints.minWidth(c) : minW,
                    Float.isNaN(maxWidth) ? Constraints.maxWidth(c) : maxW,
                    Float.isNaN(minHeight) ? Constraints.minHeight(c) : minH,
                    Float.isNaN(maxHeight) ? Constraints.maxHeight(c) : maxH);
        }
        final Placeable placeable = measurable.measure(target);
        return scope.layout(placeable.width, placeable.height, null, s -> {
            ((PlacementScope) s).place(placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement o = (SizeElement) other;
        return Float.compare(o.minWidth, minWidth) == 0 && Float.compare(o.minHeight, minHeight) == 0
                && Float.compare(o.maxWidth, maxWidth) == 0 && Float.compare(o.maxHeight, maxHeight) == 0
                && o.enforceIncoming == enforceIncoming;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight) * 17 + Float.hashCode(maxWidth) * 7
                + Float.hashCode(maxHeight);
    }
}
