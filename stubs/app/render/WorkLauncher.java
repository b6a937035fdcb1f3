// Stand-in for androidx.work.impl.WorkLauncher (renamed): starts and stops the work a token stands for.
package app.render;

public interface WorkLauncher {
    void startWork(WorkRun run, Object runtimeExtras);

    void stopWork(WorkRun run, int stopReason);
}
