// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed): the close step of Closeable.use.
package app.render;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    /** Closes the resource; a close failure is added to cause as suppressed when cause is not null. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
