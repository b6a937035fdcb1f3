// Stand-in for kotlinx.coroutines.CoroutineStart (renamed): how a launched coroutine starts.
package app.render;

import kotlinx.coroutines.CoroutineStart;

public final class StartMode {
    /** Runs the coroutine at once in the caller's thread until its first suspension. */
    public static final StartMode UNDISPATCHED = new StartMode(CoroutineStart.UNDISPATCHED);

    public final CoroutineStart start;

    private StartMode(CoroutineStart start) {
        this.start = start;
    }
}
