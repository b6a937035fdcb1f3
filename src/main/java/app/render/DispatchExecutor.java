/*
 * Executor that posts runnables to an Android Handler chosen by kind. Kind 0 uses the target
 * itself as the Handler and turns a failed post into an exception. Every other kind reads the
 * handler from a HandlerHolder and ignores the result of post.
 */
package app.render;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DispatchExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Handler handler = (Handler) obj;
                // A null runnable throws NullPointerException here, before it reaches the handler.
                runnable.getClass();
                // Handler.post returns false when its looper is exiting, and that case becomes
                // RejectedExecutionException.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            default:
                ((Handler) ((HandlerHolder) obj).handler).post(runnable);
                return;
        }
    }
}
