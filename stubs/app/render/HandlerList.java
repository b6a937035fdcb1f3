// Stand-in for kotlinx.coroutines.NodeList (renamed), in plain form: a job's handlers, in the order added; once closed
// to a kind of handler, no more of that kind is added.
package app.render;

import java.util.ArrayList;

public final class HandlerList implements JobStateView {
    public final ArrayList<CancelHandlerBase> nodes = new ArrayList<>();
    public int closedBits;

    /** Adds node as a handler of kind bit; false when the list is closed to that kind. */
    public synchronized boolean add(CancelHandlerBase node, int bit) {
        if ((this.closedBits & bit) != 0) {
            return false;
        }
        this.nodes.add(node);
        if (node instanceof JobListenerNode) {
            ((JobListenerNode) node).list = this;
        }
        return true;
    }

    public synchronized void close(CancelCause closed, int bits) {
        this.closedBits |= closed.forbiddenBits | bits;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public HandlerList getList() {
        return this;
    }
}
