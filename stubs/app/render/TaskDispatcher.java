// Stand-in for androidx.arch.core.executor.DefaultTaskExecutor (renamed): its lazily made main-thread Handler and the lock that guards it.
package app.render;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;

public class TaskDispatcher extends TaskExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    /** An async Handler on looper: Handler.createAsync on API 28+, else the hidden async constructor, else a plain Handler. */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
        return new Handler(looper);
    }
}
