// Stand-in for androidx.compose.foundation.layout.BoxKt (renamed; also eg, BoxLayouts, BoxPolicies, BoxKt, BoxLayout): Box(modifier) and the box measure policy.
package app.render;

public final class Boxes {
    private Boxes() {
    }

    /** Box(modifier): a box with no content, as small as the constraints allow. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-211209833);
        Layouts.emit(composer, BoxLayout.EMPTY_POLICY, modifier, null);
        composer.endReplaceGroup();
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static BoxPolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        if (!propagateMinConstraints && (alignment == null || alignment == Alignments.TopStart)) {
            return BoxLayout.EMPTY_POLICY;
        }
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
