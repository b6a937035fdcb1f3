// Stand-in for androidx.compose.foundation.layout.BoxMeasurePolicy (renamed; also eg.d, Boxes, BoxLayouts, BoxPolicies, BoxKt): children stacked and aligned in the box.
package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * Children without matchParentSize are measured with the constraints loosened (or kept, with
 * propagateMinConstraints); the box is as big as the largest, then the matchParentSize ones fill it.
 */
public final class BoxPolicy implements MeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment != null ? alignment : Alignments.TopStart;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long c) {
        long childConstraints = propagateMinConstraints ? c : Constraints.loosen(c);
        final int n = measurables.size();
        final Placeable[] placeables = new Placeable[n];
        int width = Constraints.minWidth(c);
        int height = Constraints.minHeight(c);
        boolean anyMatch = false;
        for (int i = 0; i < n; i++) {
            Measurable m = (Measurable) measurables.get(i);
            Object data = m.getParentData();
            if (data instanceof BoxChildData && ((BoxChildData) data).matchParentSize) {
                anyMatch = true;
                continue;
            }
            placeables[i] = m.measure(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        width = Constraints.constrainWidth(c, width);
        height = Constraints.constrainHeight(c, height);
        if (anyMatch) {
            long match = Constraints.fixed(width, height);
            for (int i = 0; i < n; i++) {
                if (placeables[i] == null) {
                    placeables[i] = ((Measurable) measurables.get(i)).measure(match);
                }
            }
        }
        final int boxWidth = width;
        final int boxHeight = height;
        final List measured = new ArrayList(measurables);
        return scope.layout(boxWidth, boxHeight, null, s -> {
            PlacementScope placement = (PlacementScope) s;
            for (int i = 0; i < n; i++) {
                Object data = ((Measurable) measured.get(i)).getParentData();
                Alignment childAlignment = data instanceof BoxChildData && ((BoxChildData) data).alignment != null
                        ? ((BoxChildData) data).alignment : alignment;
                long offset = childAlignment.align(Placeable.packOffset(placeables[i].width, placeables[i].height),
                        Placeable.packOffset(boxWidth, boxHeight), placement.getLayoutDirection());
                placement.place(placeables[i], (int) (offset >> 32), (int) offset);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxPolicy && ((BoxPolicy) other).alignment.equals(alignment)
                && ((BoxPolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
    }
}
