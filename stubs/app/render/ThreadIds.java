// Stand-in for androidx.compose.runtime's currentThreadId (renamed).
package app.render;

public final class ThreadIds {
    private ThreadIds() {
    }

    public static long currentId() {
        return Thread.currentThread().getId();
    }
}
