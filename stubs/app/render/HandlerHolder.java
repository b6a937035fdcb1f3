// Stand-in for WorkManager's WorkManagerTaskExecutor (renamed): holds the main-thread Handler its main-thread executor posts to.
package app.render;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
