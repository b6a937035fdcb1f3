// Stand-in for the merge policies of androidx.compose.ui.semantics.SemanticsPropertyKey (renamed): how a child's value joins its parent's when semantics merge.
package app.render;

import java.util.ArrayList;
import java.util.List;

public enum SemanticsMergePolicy {
    /** The child's value replaces the parent's; a missing child value keeps the parent's. */
    OVERWRITE,
    /** Lists are joined, parent first; other values keep the parent's, else take the child's. */
    COMBINE;

    public Object merge(Object parentValue, Object childValue) {
        if (this == OVERWRITE) {
            return childValue != null ? childValue : parentValue;
        }
        if (parentValue instanceof List && childValue instanceof List) {
            List joined = new ArrayList((List) parentValue);
            joined.addAll((List) childValue);
            return joined;
        }
        return parentValue != null ? parentValue : childValue;
    }
}
