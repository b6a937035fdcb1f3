// Stand-in for kotlinx.coroutines.ChildJob (renamed): a child job that its parent cancels.
package app.render;

public interface ParentJob {
    /** The parent job was cancelled; the child cancels itself with the parent's cause. */
    void onParentCancelled(Object parentJob);
}
