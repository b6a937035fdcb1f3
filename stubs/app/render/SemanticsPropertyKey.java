// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey (renamed): the name of one semantics property and how its values merge.
package app.render;

public final class SemanticsPropertyKey {
    public final String name;
    /** Whether accessibility services are told about the property. */
    public final boolean isImportantForAccessibility;
    public final SemanticsMergePolicy mergePolicy;

    public SemanticsPropertyKey(String name, boolean isImportantForAccessibility, SemanticsMergePolicy mergePolicy) {
        this.name = name;
        this.isImportantForAccessibility = isImportantForAccessibility;
        this.mergePolicy = mergePolicy;
    }

    public Object merge(Object parentValue, Object childValue) {
        return mergePolicy.merge(parentValue, childValue);
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
