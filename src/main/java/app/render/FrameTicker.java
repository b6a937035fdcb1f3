/*
 * Coroutine body behind the thumbnail tick. Each run writes the milliseconds elapsed since its
 * first resume into the produced state, then waits 33 ms, giving about 30 updates a second (1000 /
 * 33 ≈ 30).
 */
package app.render;

import android.os.SystemClock;

import kotlinx.coroutines.DelayKt;

/**
 * produceState block of an animated thumbnail (kind 2): writes the milliseconds since it started,
 * about 30 times a second, for as long as the thumbnail is shown.
 */
public final class FrameTicker extends CoroutineLambda implements TwoArgCallable {
    public final int kind;
    private Object scope;
    /**
     * Stays -1 until the first resume, then is kept across later resumes so the count does not
     * restart.
     */
    private long start = -1L;

    public FrameTicker(int kind, ContinuationHandle continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // A fresh copy with its own unset start, holding the state it writes to as scope.
        FrameTicker copy = new FrameTicker(kind, continuation);
        copy.scope = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FrameTicker) create(obj, ContinuationHandle.of((kotlin.coroutines.Continuation) obj2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        if (start < 0L) {
            start = SystemClock.uptimeMillis();
        }
        while (true) {
            ((MutableState) scope).setValue(SystemClock.uptimeMillis() - start);
            Object result = DelayKt.delay(33L, this);
            // When delay suspends, returning the marker hands control back; the next resume
            // re-enters this method and its loop.
            if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return result;
            }
        }
    }
}
