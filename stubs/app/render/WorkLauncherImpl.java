// Stand-in for androidx.work.impl.WorkLauncherImpl (renamed): starts and stops runs in the processor, on the task executor.
package app.render;

import java.util.concurrent.Executor;

public final class WorkLauncherImpl implements WorkLauncher {
    public final ListenerRegistry processor;
    private final Executor taskExecutor;

    public WorkLauncherImpl(ListenerRegistry processor, Executor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }

    /** StartWorkRunnable is TaskRunner kind 5. */
    @Override
    public void startWork(WorkRun run, Object runtimeExtras) {
        this.taskExecutor.execute(new TaskRunner(this, run, runtimeExtras, 5));
    }

    @Override
    public void stopWork(WorkRun run, int stopReason) {
        String workSpecId = run.id.workSpecId;
        this.taskExecutor.execute(() -> this.processor.stopWork(workSpecId));
    }
}
