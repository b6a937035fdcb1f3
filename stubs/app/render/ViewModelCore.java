// Stand-in for androidx.lifecycle.viewmodel.internal.ViewModelImpl (renamed): a view model's closeables by key, closed
// when it is cleared.
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelCore {
    public volatile boolean cleared;
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> closeables = new LinkedHashMap<>();

    /** Closes closeable (null does nothing); a checked failure comes out as a RuntimeException. */
    public static void closeWithRuntimeException(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
