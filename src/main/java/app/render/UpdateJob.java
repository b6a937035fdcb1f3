/*
 * Runs one widget update under the shared update lock as a hand-written coroutine state machine.
 * The steps go in this order: take WidgetUpdater.updateLock, run UpdateWork on the IO dispatcher,
 * then release the lock and call onComplete. Each path out of invokeSuspend, whether by finishing
 * or by throwing, reaches complete(). The lock is released only on paths where it was acquired.
 */
package app.render;

import android.content.Context;
import android.util.Log;

import java.util.List;

import app.UpdateScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;

/**
 * The coroutine behind WidgetUpdater.launchUpdate:
 * updateLock.withLock { withContext(Dispatchers.IO) { updateWidgets(context, ids, source) } },
 * then onComplete. onComplete runs whatever happens to the update, so the broadcast that started it
 * is always finished.
 */
public final class UpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, and then complete() does nothing.
     */
    public final CompletionCallback onComplete;
    public final Context context;
    public final List<Integer> ids;
    public final UpdateScope source;
    /**
     * 0 before the first step, 1 while waiting for the lock, 2 while the IO work runs. Any other
     * value throws.
     */
    private int label;

    public UpdateJob(CompletionCallback onComplete, Context context, List<Integer> ids, UpdateScope source, Continuation completion) {
        super(2, completion);
        this.onComplete = onComplete;
        this.context = context;
        this.ids = ids;
        this.source = source;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each start works on a fresh copy made by create, so this instance serves only as the
        // template for its arguments.
        return ((UpdateJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new UpdateJob(this.onComplete, this.context, this.ids, this.source, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Mutex lock = WidgetUpdater.updateLock;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // label is set to 1 before lock() is called, so a suspended wait resumes in case
                // 1. If lock() returns at once, break falls through to the work with the lock
                // held.
                if (lock.lock(null, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed with the lock, or cancelled while waiting (then the lock is not held).
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable t) {
                    // A failure here means the lock was never taken, so onComplete runs without
                    // unlock.
                    complete();
                    throw t;
                }
                break;
            case 2:
                try {
                    // Resumed after withContext finished. A failure is rethrown only after the
                    // finally block has released the lock and completed.
                    ResultKt.throwOnFailure(result);
                } finally {
                    lock.unlock(null);
                    complete();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The lock is held from here on.
        Object done;
        try {
            this.label = 2;
            // A synchronous throw is caught below and unlocks here. A suspended result later
            // resumes in case 2. An immediate result falls through to unlock at the end.
            done = BuildersKt.withContext(Dispatchers.getIO(), new UpdateWork(this.context, this.ids, this.source), this);
        } catch (Throwable t) {
            lock.unlock(null);
            complete();
            throw t;
        }
        if (done == suspended) {
            return suspended;
        }
        lock.unlock(null);
        complete();
        return Unit.INSTANCE;
    }

    private void complete() {
        if (this.onComplete != null) {
            this.onComplete.onComplete();
        }
    }

    /** The blocking part, run on the IO dispatcher. */
    static final class UpdateWork implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final Context context;
        private final List<Integer> ids;
        private final UpdateScope source;

        UpdateWork(Context context, List<Integer> ids, UpdateScope source) {
            this.context = context;
            this.ids = ids;
            this.source = source;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            try {
                // RuntimeExceptions are logged and swallowed, so the counter below still
                // increments. An Error passes through, skips it, and reaches UpdateJob's catch.
                WidgetUpdater.updateWidgets(this.context, this.ids, this.source);
            } catch (RuntimeException e) {
                // updateWidgets already skips a failing widget; this catches a failure before the
                // loop (e.g. the data snapshot), which must not cancel the shared scope.
                Log.w("UpdateJob", "widget update (" + this.source + ") failed", e);
            }
            RenderCounter.increment();
            return Unit.INSTANCE;
        }
    }
}
