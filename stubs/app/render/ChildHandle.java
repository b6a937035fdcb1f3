// Stand-in for kotlinx.coroutines.ChildHandle (renamed): a parent's link to a child job.
package app.render;

public interface ChildHandle {
    /**
     * The child tells its parent that it was cancelled with cause; true when the parent handles
     * the failure (and is cancelled with it).
     */
    boolean childCancelled(Throwable cause);
}
