// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker: a worker that runs a delegate worker (its runWorker step is the R8 name d).
package androidx.work.impl.workers;

import java.util.function.Supplier;

public final class ConstraintTrackingWorker {
    /** The worker whose work this one runs; its get() does the work and gives the result. */
    public final Supplier<?> delegate;

    public ConstraintTrackingWorker(Supplier<?> delegate) {
        this.delegate = delegate;
    }

    /**
     * runWorker: runs delegate (the worker's own when null is passed) and gives its result. Constraint tracking is not
     * modelled: the work is not stopped when a constraint stops being met, and the call never suspends, so
     * constraintsTracker, workSpec and continuation are not used.
     */
    public static Object d(ConstraintTrackingWorker worker, Supplier<?> delegate, Object constraintsTracker, Object workSpec, Object continuation) {
        Supplier<?> work = delegate != null ? delegate : worker.delegate;
        return work.get();
    }
}
