// Stand-in for androidx.work.ListenableWorker.Result (renamed): the outcome of a worker's run.
package app.render;

public abstract class WorkerResult {
}
