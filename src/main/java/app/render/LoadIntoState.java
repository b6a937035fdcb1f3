/*
 * Runs loadBlock once as a suspending step and writes its result into state. create makes a fresh
 * copy bound to the coroutine scope, invoke starts it, and invokeSuspend is a two-state machine on
 * label. State 0 calls loadBlock. If loadBlock finishes at once, its value is stored; if it
 * suspends, the resumed value arrives as the argument and is stored then.
 */
package app.render;

/**
 * LaunchedEffect block (kind 3): runs loadBlock in the effect's scope and writes what it returns
 * into state.
 */
public final class LoadIntoState extends CoroutineLambda implements TwoArgCallable {
    public final kotlin.jvm.functions.Function2 loadBlock;
    public final MutableState state;
    public final int kind;
    /**
     * The coroutine scope passed to create, handed to loadBlock as its receiver.
     */
    private Object scope;
    /**
     * 0 before loadBlock has been called, 1 after; a resume with label 1 skips the call and stores
     * the value it receives.
     */
    private int label;

    public LoadIntoState(kotlin.jvm.functions.Function2 loadBlock, MutableState state, ContinuationHandle continuation, int kind) {
        super(2, continuation);
        this.loadBlock = loadBlock;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each start gets its own instance, so the scope and label of one run never leak into
        // another.
        LoadIntoState copy = new LoadIntoState(loadBlock, state, continuation, kind);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Wraps the caller's continuation and starts the fresh copy with Unit as the first value.
        return ((LoadIntoState) create(obj, ContinuationHandle.of((kotlin.coroutines.Continuation) obj2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, a failed result from loadBlock is rethrown here rather than stored.
        ResultUtils.throwOnFailure(obj);
        Object result = obj;
        if (label == 0) {
            label = 1;
            result = loadBlock.invoke(scope, this);
            // A suspended loadBlock returns the marker; the value to store comes later as the
            // argument of the next invokeSuspend.
            if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // Reached either straight after a direct return from loadBlock or on resume, with result
        // holding the loaded value in both cases.
        state.setValue(result);
        return UnitValue.INSTANCE;
    }
}
