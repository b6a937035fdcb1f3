/*
 * Builds a Handler on a given Looper, preferring the asynchronous variant and reaching it through
 * reflection. The static initializer attempts this for the main looper inside a try, so a failure
 * there is caught and does not break class initialization.
 */
package app.render;

import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class MainHandlers {

    public static final int DEFAULT_MODE = 0;
    private static volatile android.view.Choreographer choreographer;

    static {
        Object runCatching;
        try {
            runCatching = new MainHandlerHolder(createMainHandler(android.os.Looper.getMainLooper()));
        } catch (Throwable th) {
            runCatching = new ErrorHolder(th);
        }
        MainHandlerHolder mainHandlerHolder = (MainHandlerHolder) (runCatching instanceof ErrorHolder ? null : runCatching);
    }

    public static final android.os.Handler createMainHandler(android.os.Looper looper) {
        try {
            // From API 28, Handler.createAsync is looked up and invoked reflectively as a static
            // method.
            if (Build.VERSION.SDK_INT >= 28) {
                Class<?>[] clsArr = {android.os.Looper.class};
                Method declaredMethod = android.os.Handler.class.getDeclaredMethod("createAsync", clsArr);
                Object invoke = declaredMethod.invoke(null, looper);
                invoke.getClass();
                return (android.os.Handler) invoke;
            }
            Constructor<?> declaredConstructor;
            try {
                // Below API 28, it tries the three-argument constructor with async set to true. If
                // that constructor does not exist, a plain Handler is returned.
                declaredConstructor = android.os.Handler.class.getDeclaredConstructor(android.os.Looper.class, android.os.Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                return new android.os.Handler(looper);
            }
            return (android.os.Handler)
                    declaredConstructor.newInstance(looper, null, true);

        } catch (Throwable th) {
            // Any reflection failure is rethrown unchecked without wrapping.
            throw rethrow(th);
        }
    }

    /**
     * Because the cast to T is erased, the original throwable escapes even if it is checked. The
     * return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
