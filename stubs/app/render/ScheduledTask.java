// Stand-in for a renamed R8-merged Runnable; kind 8 is androidx.room's TransactionExecutor task: runs the command,
// then lets the SerialExecutor start the next one, even when the command throws.
package app.render;

public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Runnable command;
    public final SerialExecutor executor;

    public ScheduledTask(int kind, Runnable command, SerialExecutor executor) {
        this.kind = kind;
        this.command = command;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            this.command.run();
        } finally {
            this.executor.scheduleNext();
        }
    }
}
