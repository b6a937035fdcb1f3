// Stand-in for kotlinx.coroutines.Dispatchers (renamed): the shared pool of background worker threads.
package app.render;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WorkerPool {
    /** Dispatchers.Default: as many threads as there are CPU cores. */
    public static final CoroutineDispatcher shared = Dispatchers.getDefault();

    private WorkerPool() {
    }
}
