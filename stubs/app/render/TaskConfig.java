// Stand-in for WorkManager's task coroutine dispatcher (renamed): the executor that constraint tracking runs on.
package app.render;

import java.util.concurrent.Executor;

public final class TaskConfig {
    public final Executor executor;

    public TaskConfig(Executor executor) {
        this.executor = executor;
    }
}
