// Stand-in for kotlinx.coroutines.Incomplete (renamed): the state of a job that has not completed, and its handler list.
package app.render;

public interface JobStateView {
    boolean isActive();

    HandlerList getList();
}
