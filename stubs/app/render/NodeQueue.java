// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (renamed): the fields a NodeAccessor updates:
// state (the result), head (the listener stack) and tail (the waiter stack).
package app.render;

public class NodeQueue {
    public volatile Object state;
    public volatile HeadNode head;
    public volatile QueueNode tail;
}
