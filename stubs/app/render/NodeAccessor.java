// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.AtomicHelper (renamed): the atomic updates of a future's fields.
package app.render;

public abstract class NodeAccessor {
    public abstract boolean compareAndSetHead(NodeQueue owner, HeadNode expect, HeadNode update);

    public abstract boolean compareAndSetState(NodeQueue owner, Object expect, Object update);

    public abstract boolean compareAndSetTail(NodeQueue owner, QueueNode expect, QueueNode update);

    public abstract void setNext(QueueNode node, QueueNode next);

    public abstract void setThread(QueueNode node, Thread thread);
}
