/*
 * Ties one coroutine job to start, stop and dispose callbacks, and also serves as an exception
 * handler inside that job's context. The constructor builds a scope from the given context and
 * adds itself only when that context carries an ErrorReporter. onStart launches block in that
 * scope, while onStop and onDispose cancel the job and clear the reference. Failures reach
 * handleException, which reports them and then passes them to the handler the outer context holds
 * under the same key.
 */
package app.render;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedJobHolder implements LifecycleCallbacks, ExceptionHandler {
    public final CoroutineContext context;
    public final Function2 block;
    public final CoroutineScope scope;
    public ActiveJob job;

    public ScopedJobHolder(CoroutineContext coroutineContext, Function2 function2) {
        this.context = coroutineContext;
        this.block = function2;
        // Without an ErrorReporter, EmptyContext.INSTANCE is added instead, so this object is left
        // out of the scope's context.
        this.scope = ColorConverter.createScope(coroutineContext.plus(coroutineContext.get(ErrorReporter.KEY) != null ? this : EmptyContext.INSTANCE));
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return FontStyles.plusImpl(this, coroutineContext);
    }

    @Override
    public final Object q(Object obj, Function2 function2) {
        return function2.d(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return FontStyles.getImpl(this, contextKey);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return FontStyles.minusKeyImpl(this, contextKey);
    }

    @Override
    public final void onStart() {
        // Only one job is tracked. A job still running from an earlier onStart is cancelled before
        // its reference is overwritten, since it could not be reached afterwards.
        ActiveJob activeJob = this.job;
        if (activeJob != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            activeJob.cancel(cancellationException);
        }
        this.job = CoroutineUtils.launch$default(this.scope, null, null, this.block, 3);
    }

    @Override
    public final void onStop() {
        ActiveJob activeJob = this.job;
        if (activeJob != null) {
            // Stopping cancels the job, which has left the composition, and drops the reference.
            activeJob.cancel(new LeftCompositionCancellationException());
        }
        this.job = null;
    }

    @Override
    public final void onDispose() {
        ActiveJob activeJob = this.job;
        if (activeJob != null) {
            // Dispose does the same as stop, so calling either one after the other finds job null
            // and only assigns null again.
            activeJob.cancel(new LeftCompositionCancellationException());
        }
        this.job = null;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // This is the same key that handleException looks up in the outer context. Installing this
        // object in the scope therefore takes that slot, while the outer handler stays reachable
        // through the context field.
        return Critter.KEY;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        ErrorReporter errorReporter = (ErrorReporter) coroutineContext.get(ErrorReporter.KEY);
        if (errorReporter != null) {
            ColorConverter.reportError(th, new ReportAction(6, errorReporter, this));
        }
        // With no outer handler the throwable is rethrown unchecked. sneakyThrow throws by itself,
        // so the outer throw only satisfies the compiler and never runs.
        CoroutineExceptionHandler nextHandler = this.context.get(Critter.KEY);
        if (nextHandler == null) {
            throw sneakyThrow(th);
        }
        nextHandler.handleException(coroutineContext, th);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
