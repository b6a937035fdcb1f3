// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Waiter (renamed): a thread waiting for the result, in a stack.
package app.render;

public final class QueueNode {
    public volatile Thread thread;
    public volatile QueueNode next;
}
