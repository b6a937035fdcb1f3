// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (renamed): the future a FutureCompleter resolves.
package app.render;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class SafeFuture {
    /** The delegate future that holds the result (R8 name e); its get() blocks until the completer resolves it. */
    public final CompletableFuture<Object> e = new CompletableFuture<>();

    /** Runs listener on executor once the future is resolved (at once if it already is). */
    public void addListener(Runnable listener, Executor executor) {
        this.e.whenComplete((result, error) -> executor.execute(listener));
    }
}
