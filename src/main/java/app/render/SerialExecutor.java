/*
 * Runs submitted tasks one at a time on a delegate executor. execute wraps each command in a task
 * object that also receives this executor, and queues it. When nothing is active, it calls
 * scheduleNext, which polls the next wrapped task, records it as active and hands it to the
 * delegate. Mode 0 wraps with SerialTask. Other modes wrap with ScheduledTask and reject a null
 * executor or command.
 */
package app.render;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final int mode;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock;

    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        // Mode 1 rejects a null executor through getClass; otherwise both branches set the same
        // fields.
        switch (mode) {
            case 1:
                executor.getClass();
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
            default:
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
        }
    }

    public final void scheduleNext() {
        switch (this.mode) {
            // Mode 0 polls without taking the lock here; execute calls it while already holding
            // the lock.
            case 0: {
                Runnable runnable = (Runnable) this.tasks.poll();
                this.active = runnable;
                if (runnable != null) {
                    this.delegate.execute(runnable);
                }
                return;
            }
            default:
                // Other modes take the lock themselves. Java monitors are reentrant, so a call
                // from inside execute's synchronized block does not block.
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(final Runnable command) {
        if (this.mode != 0) {
            command.getClass();
            synchronized (this.lock) {
                this.tasks.offer(new ScheduledTask(8, command, this));
                // Starting the chain only when active is null keeps at most one wrapped task with
                // the delegate. Tasks submitted while one is active wait in the queue.
                if (this.active == null) {
                    scheduleNext();
                }
            }
            return;
        }
        synchronized (this.lock) {
            this.tasks.add(new SerialTask(5, this, command));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
