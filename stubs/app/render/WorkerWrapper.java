// Stand-in for androidx.work.impl.WorkerWrapper (renamed): one run of a work spec, whose future resolves to whether it needs rescheduling.
package app.render;

public final class WorkerWrapper implements Runnable {
    public final WorkSpec workSpec;
    public final SafeFuture future = new SafeFuture();
    private final FutureCompleter completer = new FutureCompleter(this.future);

    public WorkerWrapper(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    /**
     * Runs the work. Making the worker (the WorkerFactory, by the spec's worker class) is not modelled: this WorkSpec
     * names no worker class and BackgroundWorker has no work method. So the run ends as WorkManager ends one whose
     * worker cannot be made: failed, not to be rescheduled.
     */
    @Override
    public void run() {
        Logger.get().error(Logger.tagWithPrefix("WorkerWrapper"), "Could not create Worker for " + this.workSpec);
        this.completer.a(Boolean.FALSE);
    }

    /** Stops the run: a stopped (cancelled) run is finished and is not rescheduled. */
    public void interrupt() {
        this.completer.a(Boolean.FALSE);
    }
}
