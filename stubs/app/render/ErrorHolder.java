// Stand-in for kotlin.Result.Failure (renamed, as runCatching's failed outcome in MainHandlers): holds the exception.
package app.render;

public final class ErrorHolder {
    public final Throwable exception;

    public ErrorHolder(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
