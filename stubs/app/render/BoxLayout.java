// Stand-in for androidx.compose.foundation.layout.BoxKt.Box(modifier) (renamed; also eg.a, Boxes.box, BoxLayouts.emptyBox): a box with no content.
package app.render;

public final class BoxLayout {
    /** The policy of an empty box: as small as the constraints allow. */
    public static final BoxPolicy EMPTY_POLICY = new BoxPolicy(Alignments.TopStart, false);

    private BoxLayout() {
    }

    public static void layout(Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-211209833);
        Layouts.emit(composer, EMPTY_POLICY, modifier, null);
        composer.endReplaceGroup();
    }
}
