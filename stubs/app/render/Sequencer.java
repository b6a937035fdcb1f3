// Stand-in for the owner of the suspend function whose locals ResumeState holds (renamed; which library class it is
// was not recovered): resume is the function's static body entry, which hands on to the owner's own run.
package app.render;

public abstract class Sequencer {
    /** The suspend function itself, given its two arguments and the continuation that holds its locals. */
    protected abstract Object run(Object first, Object second, ContinuationState continuation);

    /** Enters (or, with a ResumeState, re-enters) owner's suspend function. */
    public static Object resume(Sequencer owner, Object first, Object second, ContinuationState continuation) {
        return owner.run(first, second, continuation);
    }
}
