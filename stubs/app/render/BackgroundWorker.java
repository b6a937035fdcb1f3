// Stand-in for androidx.work.ListenableWorker (renamed): a unit of background work, made once per run by the worker factory.
package app.render;

import android.content.Context;

import androidx.work.WorkerParameters;

public abstract class BackgroundWorker {
    public final Context appContext;
    public final WorkerParameters workerParams;
    /** Set once the worker has been started; a factory must not hand out a used worker. */
    public boolean used;

    public BackgroundWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.workerParams = workerParams;
    }

    public Context getApplicationContext() {
        return appContext;
    }
}
