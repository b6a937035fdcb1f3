// Stand-in for kotlinx.coroutines.JobSupport (renamed), in plain form: the steps that finish a job once its children
// are done, and cancellation by a failing child. state is a JobStateView while the job runs, then its final value
// (the cause, when it failed).
package app.render;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public class CancellableCore {
    public volatile Object state = new HandlerList();

    /** nextChild: the first child node after node in its list, or null. */
    public static JobCancellation findCancellation(JobCancellation node) {
        HandlerList list = node.list;
        if (list == null) {
            return null;
        }
        synchronized (list) {
            for (int i = list.nodes.indexOf(node) + 1; i < list.nodes.size(); i++) {
                if (list.nodes.get(i) instanceof JobCancellation) {
                    return (JobCancellation) list.nodes.get(i);
                }
            }
        }
        return null;
    }

    /**
     * tryWaitForChild: if child, or a later child, is still running, finishing goes on (through a CancelHandler) when it
     * completes, and true is returned; false when no child is left to wait for.
     */
    public boolean tryFinish(Waiter state, JobCancellation child, Object proposedUpdate) {
        for (JobCancellation node = child; node != null; node = findCancellation(node)) {
            if (node.job instanceof Job && ((Job) node.job).isActive()) {
                JobCancellation waited = node;
                ((Job) node.job).invokeOnCompletion(cause -> {
                    new CancelHandler(this, state, waited, proposedUpdate).onCancel(cause);
                    return Unit.INSTANCE;
                });
                return true;
            }
        }
        return false;
    }

    /** finalizeFinishingState: sets the final state (proposedUpdate, or the root cause) and tells the handlers. */
    public Object finalizeState(Waiter state, Object proposedUpdate) {
        Throwable cause = state.rootCause;
        Object finalState = cause == null ? proposedUpdate : cause;
        this.state = finalState;
        ArrayList<CancelHandlerBase> nodes;
        synchronized (state.list) {
            nodes = new ArrayList<>(state.list.nodes);
        }
        for (CancelHandlerBase node : nodes) {
            node.onCancel(cause);
        }
        return finalState;
    }

    /** Hook run after the job completed, with its final state; a subclass overrides it (JobSupport's does nothing). */
    public void afterCompletion(Object state) {
    }

    /** childCancelled: a child's CancellationException is ignored; any other failure cancels this job. True: handled. */
    public boolean cancelFromChild(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        cancel(cause);
        return true;
    }

    /** Moves a running job to cancelling with cause and tells the handlers that react to cancelling. */
    public void cancel(Throwable cause) {
        HandlerList list;
        synchronized (this) {
            Object current = this.state;
            if (current instanceof Waiter) {
                Waiter finishing = (Waiter) current;
                if (finishing.rootCause != null) {
                    return;
                }
                finishing.rootCause = cause;
                list = finishing.list;
            } else if (current instanceof JobStateView) {
                list = ((JobStateView) current).getList();
                this.state = new Waiter(list, false, cause);
            } else {
                return;
            }
        }
        ArrayList<CancelHandlerBase> nodes;
        synchronized (list) {
            nodes = new ArrayList<>(list.nodes);
        }
        for (CancelHandlerBase node : nodes) {
            if (node.isCancellable()) {
                node.onCancel(cause);
            }
        }
    }
}
