/*
 * Suspension frame for ConstraintTrackingWorker.d: on resumption it stores the result, sets the
 * sign bit of label, and calls d again with this frame to continue the suspended call.
 */
package app.render;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerResumeState extends ContinuationState {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public WorkerResumeState(ConstraintTrackingWorker worker, ContinuationState completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, null, null, null, this);
    }
}
