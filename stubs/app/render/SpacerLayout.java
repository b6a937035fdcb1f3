// Stand-in for androidx.compose.foundation.layout.SpacerKt.Spacer (renamed; also li0.c, Spacers.spacer, ComposeFlags.spacer): an empty layout that takes the size its modifier gives.
package app.render;

import java.util.List;

public final class SpacerLayout {
    /** SpacerMeasurePolicy: the minimum of the constraints, or 0 where they are unbounded. */
    public static final MeasurePolicy POLICY = new MeasurePolicy() {
        @Override
        public MeasureResult measure(MeasureScope scope, List measurables, long c) {
            int width = Constraints.hasFixedWidth(c) ? Constraints.maxWidth(c) : Constraints.minWidth(c);
            int height = Constraints.hasFixedHeight(c) ? Constraints.maxHeight(c) : Constraints.minHeight(c);
            return scope.layout(width, height, null, null);
        }
    };

    private SpacerLayout() {
    }

    public static void place(Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-72882467);
        Layouts.emit(composer, POLICY, modifier, null);
        composer.endReplaceGroup();
    }
}
