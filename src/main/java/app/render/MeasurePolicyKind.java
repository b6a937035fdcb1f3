/*
 * Implements a layout measure policy chosen by an integer kind, and only kind 0 measures. Kind 0
 * measures every child with the incoming constraints and sizes the layout to the largest child,
 * clamped into those constraints. Any other kind throws when measure is called.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyKind extends BaseMeasurePolicy {
    /**
     * Shared kind-0 instance; the message is handed to the base policy.
     */
    public static final MeasurePolicyKind DEFAULT = new MeasurePolicyKind("Undefined intrinsics block and it is required", 0);
    public final int kind;

    public MeasurePolicyKind(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        switch (this.kind) {
            case 0:
                int size = measurables.size();
                ColorCache alignmentLines = ColorCache.INSTANCE;
                // With no children, the layout takes the minimum width and height of the
                // constraints and places nothing.
                if (size != 0) {
                    if (size != 1) {
                        ArrayList placeables = new ArrayList(measurables.size());
                        int count = measurables.size();
                        int maxHeight = 0;
                        int maxWidth = 0;
                        // Every child gets the same constraints, and the layout size is the
                        // per-axis maximum, so children of 40x10 and 20x30 give 40x30 before
                        // clamping.
                        for (int index = 0; index < count; index++) {
                            Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
                            maxWidth = Math.max(placeable.width, maxWidth);
                            maxHeight = Math.max(placeable.height, maxHeight);
                            placeables.add(placeable);
                        }
                        return scope.layout(ConstraintMath.constrainWidth(maxWidth, constraints), ConstraintMath.constrainHeight(maxHeight, constraints), alignmentLines, new PlaceChildrenBlock(3, placeables));
                    }
                    // A single child is measured directly and the layout takes its clamped size.
                    Placeable single = ((Measurable) measurables.get(0)).measure(constraints);
                    return scope.layout(ConstraintMath.constrainWidth(single.width, constraints), ConstraintMath.constrainHeight(single.height, constraints), alignmentLines, new PlaceChildBlock(single, 4));
                }
                return scope.layout(ConstraintBounds.minWidth(constraints), ConstraintBounds.minHeight(constraints), alignmentLines, PlacementBlocks.EMPTY);
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
