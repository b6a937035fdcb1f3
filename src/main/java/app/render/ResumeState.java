package app.render;

/**
 * Suspension frame for Sequencer.resume: on resumption it stores the result, sets the sign bit of
 * flags, and calls Sequencer.resume again with itself so the suspended call continues.
 */
public final class ResumeState extends ContinuationState {
    // Values kept across suspension points.
    public Object savedValue;
    public SavedRef savedRef;
    public int firstInt;
    public int secondInt;
    public Object input;
    public int flags;
    public final Sequencer outer;

    public ResumeState(Sequencer outer, ContinuationState completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.flags |= Integer.MIN_VALUE;
        return Sequencer.resume(this.outer, null, null, this);
    }
}
