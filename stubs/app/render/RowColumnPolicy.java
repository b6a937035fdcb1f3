// Stand-in for androidx.compose.foundation.layout.RowColumnMeasurePolicy (renamed; also zl, xa1, Rows, Columns...): children in a line, with weights, arrangement and cross alignment.
package app.render;

import java.util.List;

/**
 * Unweighted children are measured first with the remaining main-axis space; the weighted ones
 * then share what is left by weight (exactly when fill). The cross axis is loosened.
 */
public final class RowColumnPolicy implements MeasurePolicy {
    public final boolean vertical;
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalArrangement verticalArrangement;
    /** Column: a HorizontalAligner (HorizontalBias); Row: a VerticalBias. */
    public final Object crossAlignment;

    private RowColumnPolicy(boolean vertical, HorizontalArrangement horizontal, VerticalArrangement verticalArr,
            Object crossAlignment) {
        this.vertical = vertical;
        this.horizontalArrangement = horizontal != null ? horizontal : Arrangement.Start;
        this.verticalArrangement = verticalArr != null ? verticalArr : Arrangement.Top;
        this.crossAlignment = crossAlignment;
    }

    public static RowColumnPolicy row(HorizontalArrangement arrangement, Object verticalAlignment) {
        return new RowColumnPolicy(false, arrangement, null, verticalAlignment);
    }

    public static RowColumnPolicy column(VerticalArrangement arrangement, Object horizontalAlignment) {
        return new RowColumnPolicy(true, null, arrangement, horizontalAlignment);
    }

    private int mainMax(long c) {
        return vertical ? Constraints.maxHeight(c) : Constraints.maxWidth(c);
    }

    private int mainMin(long c) {
        return vertical ? Constraints.minHeight(c) : Constraints.minWidth(c);
    }

    private int crossMax(long c) {
        return vertical ? Constraints.maxWidth(c) : Constraints.maxHeight(c);
    }

    private int crossMin(long c) {
        return vertical ? Constraints.minWidth(c) : Constraints.minHeight(c);
    }

    private long make(int mainMin, int mainMax, int crossMin, int crossMax) {
        return vertical ? Constraints.of(crossMin, crossMax, mainMin, mainMax)
                : Constraints.of(mainMin, mainMax, crossMin, crossMax);
    }

    private int main(Placeable p) {
        return vertical ? p.height : p.width;
    }

    private int cross(Placeable p) {
        return vertical ? p.width : p.height;
    }

    /** A child's size on the cross axis (width in a Column, height in a Row). */
    public int crossSize(Placeable p) {
        return cross(p);
    }

    /** Offset on the cross axis of a child of size in space, by alignment, in this Row or Column. */
    public int crossOffset(Object alignment, int size, int space, LayoutDirection direction) {
        return crossOffset(alignment, size, space, direction, vertical);
    }

    /** Offset on the cross axis of a child of size in space, by its own or the parent's alignment. */
    static int crossOffset(Object alignment, int size, int space, LayoutDirection direction, boolean vertical) {
        if (alignment instanceof HorizontalAligner) {
            return ((HorizontalAligner) alignment).align(size, space, direction);
        }
        if (alignment instanceof VerticalBias) {
            return ((VerticalBias) alignment).align(size, space);
        }
        if (alignment instanceof BiasAlignment) {
            BiasAlignment b = (BiasAlignment) alignment;
            float bias = vertical ? (direction == LayoutDirection.Rtl ? -b.horizontalBias : b.horizontalBias) : b.verticalBias;
            return Math.round((space - size) / 2.0F * (1 + bias));
        }
        return 0;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long c) {
        final int n = measurables.size();
        final Placeable[] placeables = new Placeable[n];
        final RowColumnData[] data = new RowColumnData[n];
        int mainMax = mainMax(c);
        int spacing = scope.roundToPx(vertical ? verticalArrangement.getSpacing() : horizontalArrangement.getSpacing());
        float totalWeight = 0;
        int used = 0;
        int crossSize = 0;
        int weighted = 0;
        for (int i = 0; i < n; i++) {
            Object parentData = ((Measurable) measurables.get(i)).getParentData();
            data[i] = parentData instanceof RowColumnData ? (RowColumnData) parentData : null;
            if (data[i] != null && data[i].weight > 0) {
                totalWeight += data[i].weight;
                weighted++;
            }
        }
        int gaps = spacing * Math.max(0, n - 1);
        for (int i = 0; i < n; i++) {
            if (data[i] != null && data[i].weight > 0) {
                continue;
            }
            int remaining = mainMax == Constraints.INFINITY ? Constraints.INFINITY : Math.max(0, mainMax - used - gaps);
            placeables[i] = ((Measurable) measurables.get(i)).measure(make(0, remaining, 0, crossMax(c)));
            used += main(placeables[i]);
            crossSize = Math.max(crossSize, cross(placeables[i]));
        }
        if (weighted > 0) {
            int space = mainMax == Constraints.INFINITY ? Math.max(0, mainMin(c) - used - gaps)
                    : Math.max(0, mainMax - used - gaps);
            int left = space;
            int seen = 0;
            for (int i = 0; i < n; i++) {
                if (data[i] == null || data[i].weight <= 0) {
                    continue;
                }
                seen++;
                // Each weighted child but the last gets round(space × weight / totalWeight), and
                // the last takes whatever is left, so space 5 over weights 1, 1, 1 gives 2, 2, 1.
                // Compose's RowColumnMeasurePolicy instead gives every child its rounded share and
                // then hands the surplus or deficit out one pixel at a time from the first
                // weighted child, giving 1, 2, 2.
                int share = seen == weighted ? left : Math.round(space * data[i].weight / totalWeight);
                share = Math.max(0, Math.min(share, left));
                left -= share;
                placeables[i] = ((Measurable) measurables.get(i)).measure(
                        make(data[i].fill ? share : 0, share, 0, crossMax(c)));
                used += main(placeables[i]);
                crossSize = Math.max(crossSize, cross(placeables[i]));
            }
        }
        int mainSize = Math.max(used + gaps, mainMin(c));
        if (weighted > 0 && mainMax != Constraints.INFINITY) {
            mainSize = Math.max(mainSize, mainMax);
        }
        if (mainMax != Constraints.INFINITY) {
            mainSize = Math.min(mainSize, mainMax);
        }
        final int crossFinal = Math.max(crossMin(c), Math.min(crossSize, crossMax(c)));
        final int mainFinal = mainSize;
        final int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = main(placeables[i]);
        }
        final int[] positions = new int[n];
        if (vertical) {
            verticalArrangement.arrangeVertically(mainFinal, scope, sizes, positions);
        } else {
            horizontalArrangement.arrangeHorizontally(scope, mainFinal, sizes, scope.getLayoutDirection(), positions);
        }
        int width = vertical ? crossFinal : mainFinal;
        int height = vertical ? mainFinal : crossFinal;
        if (!vertical) {
            // A Row's children go through the first-commit placement block: main-axis positions, cross-axis alignment.
            return scope.layout(width, height, null,
                    new LayoutPlacer(null, 0, 0, n, placeables, this, crossFinal, scope.getLayoutDirection(), positions));
        }
        return scope.layout(width, height, null, s -> {
            PlacementScope placement = (PlacementScope) s;
            for (int i = 0; i < n; i++) {
                Object alignment = data[i] != null && data[i].crossAlignment != null ? data[i].crossAlignment : crossAlignment;
                int crossPos = crossOffset(alignment, cross(placeables[i]), crossFinal, placement.getLayoutDirection(), vertical);
                if (vertical) {
                    placement.place(placeables[i], crossPos, positions[i]);
                } else {
                    placement.place(placeables[i], positions[i], crossPos);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RowColumnPolicy)) {
            return false;
        }
        RowColumnPolicy o = (RowColumnPolicy) other;
        return o.vertical == vertical && o.horizontalArrangement.equals(horizontalArrangement)
                && o.verticalArrangement.equals(verticalArrangement) && java.util.Objects.equals(o.crossAlignment, crossAlignment);
    }

    @Override
    public int hashCode() {
        return (vertical ? 1 : 0) + 31 * java.util.Objects.hash(horizontalArrangement, verticalArrangement, crossAlignment);
    }
}
