/*
 * Declares two shared semantics property keys by name: TestTagsAsResourceId overwrites its value
 * on merge, while AccessibilityClassName, built in the static block, combines values on merge.
 */
package app.render;

/**
 * Semantics property keys used for accessibility.
 */
public abstract class AccessibilityProperties {
    public static final SemanticsPropertyKey TestTagsAsResourceId = new SemanticsPropertyKey("TestTagsAsResourceId", false, SemanticsMergePolicy.OVERWRITE);
    public static final SemanticsPropertyKey AccessibilityClassName;

    static {
        SemanticsMergePolicy combine = SemanticsMergePolicy.COMBINE;
        AccessibilityClassName = new SemanticsPropertyKey("AccessibilityClassName", true, combine);
    }
}
