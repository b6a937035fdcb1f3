// Stand-in for androidx.compose.ui.semantics.SemanticsProperties (renamed): the keys of the semantics properties the app's nodes set.
package app.render;

public final class SemanticsKeys {
    /** A list of descriptions; merged nodes join them. */
    public static final SemanticsPropertyKey CONTENT_DESCRIPTION = new SemanticsPropertyKey("ContentDescription", true, SemanticsMergePolicy.COMBINE);
    /** SemanticsProperties.PaneTitle, the title read for a pane (sheet, dialog). */
    public static final SemanticsPropertyKey TEXT_VALUE = new SemanticsPropertyKey("PaneTitle", true, SemanticsMergePolicy.OVERWRITE);
    /** Role as its int value (5 = Image). */
    public static final SemanticsPropertyKey ROLE = new SemanticsPropertyKey("Role", true, SemanticsMergePolicy.OVERWRITE);

    private SemanticsKeys() {
    }
}
