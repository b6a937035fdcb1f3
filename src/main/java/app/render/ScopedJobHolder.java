package app.render;

import java.util.concurrent.CancellationException;

import app.render.at;
import app.render.or;
import app.render.p60;
import app.render.r70;
import app.render.vk1;

/**
 * Owns at most one job running block. The job is launched on start and released on stop or
 * dispose.
 */
public final class ScopedJobHolder implements LifecycleCallbacks, ExceptionHandler {
    public final at context;
    public final r70 block;
    public final or scope;
    public vk1 job;

    public ScopedJobHolder(at coroutineContext, r70 function2) {
        this.context = coroutineContext;
        this.block = function2;
        // The holder joins its own scope as exception handler only when the context has an
        // ErrorReporter.
        this.scope = ColorConverter.createScope(coroutineContext.B(coroutineContext.y(ErrorReporter.KEY) != null ? this : EmptyContext.INSTANCE));
    }

    @Override
    public final at B(at coroutineContext) {
        return FontStyles.plusImpl(this, coroutineContext);
    }

    @Override
    public final Object q(Object obj, r70 function2) {
        return function2.d(obj, this);
    }

    @Override
    public final ContextElement y(ContextKey contextKey) {
        return FontStyles.getImpl(this, contextKey);
    }

    @Override
    public final at s(ContextKey contextKey) {
        return FontStyles.minusKeyImpl(this, contextKey);
    }

    @Override
    public final void onStart() {
        // Restarting cancels a job that is still running, so two never run at once.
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
            // Stopping does not cancel the job. It attaches p60(1) for completion and drops the
            // reference.
            activeJob.invokeOnCompletion(new p60(1));
        }
        this.job = null;
    }

    @Override
    public final void onDispose() {
        ActiveJob activeJob = this.job;
        if (activeJob != null) {
            activeJob.invokeOnCompletion(new p60(1));
        }
        this.job = null;
    }

    @Override
    public final ContextKey getKey() {
        return Critter.KEY;
    }

    @Override
    public final void handleException(Throwable th, at coroutineContext) {
        // The error goes to the reporter first. It is then passed to the handler in the
        // construction-time context, or rethrown unchecked if there is none.
        ErrorReporter errorReporter = (ErrorReporter) coroutineContext.y(ErrorReporter.KEY);
        if (errorReporter != null) {
            ColorConverter.reportError(th, new ReportAction(6, errorReporter, this));
        }
        ExceptionHandler nextHandler = (ExceptionHandler) this.context.y(Critter.KEY);
        if (nextHandler == null) {
            throw sneakyThrow(th);
        }
        nextHandler.handleException(th, coroutineContext);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
