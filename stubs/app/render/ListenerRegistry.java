// Stand-in for androidx.work.impl.Processor (renamed), as far as GreedyScheduler uses it: the execution listeners.
package app.render;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ListenerRegistry {
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();

    public synchronized void addListener(ExecutionListener listener) {
        this.listeners.add(listener);
    }

    /** Processor's lock: the running wrappers and the listeners are used under it (addListener locks the same object). */
    public final Object lock = this;
    /** The wrappers of the runs in progress, by work spec id. */
    public final HashMap<String, WorkerWrapper> running = new HashMap<>();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** getWorkerWrapperUnsafe: the wrapper running workSpecId, or null. The caller holds lock. */
    public WorkerWrapper workerFor(String workSpecId) {
        return this.running.get(workSpecId);
    }

    /** cleanUpWorkerUnsafe: forgets the wrapper running workSpecId and gives it, or null. The caller holds lock. */
    public WorkerWrapper cleanUpWorker(String workSpecId) {
        return this.running.remove(workSpecId);
    }

    /**
     * startWork: starts the run of run's work spec unless one is already in progress (then false). The wrapper runs
     * in the background; when it ends, TaskRunner kind 4 (onExecuted) tells the listeners, on the main thread.
     */
    public boolean startWork(WorkRun run, Object runtimeExtras) {
        WorkGenerationalId id = run.id;
        WorkerWrapper wrapper;
        synchronized (this.lock) {
            if (this.running.containsKey(id.workSpecId)) {
                return false;
            }
            WorkSpec workSpec = new WorkSpec(id.workSpecId);
            workSpec.generation = id.generation;
            wrapper = new WorkerWrapper(workSpec);
            this.running.put(id.workSpecId, wrapper);
        }
        Handler main = new Handler(Looper.getMainLooper());
        wrapper.future.addListener(new TaskRunner(this, wrapper.future, wrapper, 4), main::post);
        BACKGROUND.execute(wrapper);
        return true;
    }

    /** stopWork / stopAndCancelWork: stops the run of workSpecId; false when none was in progress. */
    public boolean stopWork(String workSpecId) {
        WorkerWrapper wrapper;
        synchronized (this.lock) {
            wrapper = this.running.remove(workSpecId);
        }
        if (wrapper == null) {
            return false;
        }
        wrapper.interrupt();
        return true;
    }
}
