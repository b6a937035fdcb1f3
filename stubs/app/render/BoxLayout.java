// Stand-in for androidx.compose.foundation.layout.BoxKt's EmptyBoxMeasurePolicy (renamed; Box(modifier) is Boxes.box): the policy of a box with no content.
package app.render;

public final class BoxLayout {
    /** The policy of an empty box: as small as the constraints allow. */
    public static final BoxPolicy EMPTY_POLICY = new BoxPolicy(Alignments.TopStart, false);

    private BoxLayout() {
    }
}
