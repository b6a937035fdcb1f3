// Stand-in for a renamed R8-merged Runnable; kind 5 is WorkManager's SerialExecutorImpl.Task: runs the command, then,
// under the executor's lock, starts the next one, even when the command throws.
package app.render;

public final class SerialTask implements Runnable {
    public final int kind;
    public final SerialExecutor executor;
    public final Runnable command;

    public SerialTask(int kind, SerialExecutor executor, Runnable command) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            this.command.run();
        } finally {
            synchronized (this.executor.lock) {
                this.executor.scheduleNext();
            }
        }
    }
}
