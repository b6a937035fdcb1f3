// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Listener (renamed): a listener task and its executor, in a stack.
package app.render;

import java.util.concurrent.Executor;

public final class HeadNode {
    public final Runnable task;
    public final Executor executor;
    public HeadNode next;

    public HeadNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
