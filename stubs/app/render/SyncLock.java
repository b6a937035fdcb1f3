// Stand-in for ArchTaskExecutor's static executors (renamed, R8-merged): kind 0 runs commands on the main thread,
// any other kind on a background thread.
package app.render;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SyncLock implements Executor {
    public final int kind;
    private Executor executor;

    public SyncLock(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (this.executor == null) {
            if (this.kind == 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                this.executor = handler::post;
            } else {
                this.executor = Executors.newSingleThreadExecutor();
            }
        }
        this.executor.execute(command);
    }
}
