// Stand-in for kotlinx.coroutines.internal ListClosed (renamed): the mark that closes a job's handler list to the
// kinds of handler in forbiddenBits (1 completion, 2 child, 4 cancellation).
package app.render;

public final class CancelCause {
    public final int forbiddenBits;

    public CancelCause(int forbiddenBits) {
        this.forbiddenBits = forbiddenBits;
    }
}
