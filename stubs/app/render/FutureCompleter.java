// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (renamed; R8 names a = set, b = setException): resolves a SafeFuture once.
package app.render;

public final class FutureCompleter {
    public final SafeFuture future;

    public FutureCompleter(SafeFuture future) {
        this.future = future;
    }

    /** set: resolves the future with value; false when it was already resolved. */
    public boolean a(Object value) {
        return this.future.e.complete(value);
    }

    /** setException: fails the future with error; false when it was already resolved. */
    public boolean b(Throwable error) {
        return this.future.e.completeExceptionally(error);
    }
}
