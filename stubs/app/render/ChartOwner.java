// Stand-in for the owner of the flow-collecting suspend function whose locals SuspendLoadContinuation holds (renamed;
// which library class it is was not recovered): resume is the function's static body entry, which hands on to the
// owner's own collect.
package app.render;

public abstract class ChartOwner {
    /** The suspend function itself: collects into collector, with the continuation that holds its locals. */
    protected abstract Object collect(Collector collector, ContinuationState continuation);

    /** Enters (or, with a SuspendLoadContinuation, re-enters) owner's suspend function. */
    public static Object resume(ChartOwner owner, Collector collector, ContinuationState continuation) {
        return owner.collect(collector, continuation);
    }
}
