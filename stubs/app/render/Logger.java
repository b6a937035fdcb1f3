// Stand-in for androidx.work.Logger (renamed): WorkManager's shared logger and its "WM-" log tags.
package app.render;

public class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";
    private static Logger instance;

    /** The logger WorkManager logs through; made on first use. */
    public static synchronized Logger get() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    /** "WM-" + tag, the tag cut so the whole fits Android's 23-character limit. */
    public static String tagWithPrefix(String tag) {
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        return TAG_PREFIX + (tag.length() >= room ? tag.substring(0, room) : tag);
    }

    /** Logs an error under tag (already prefixed by the caller). */
    public void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }

    public void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    /** Compose's own error log (merged here by R8): message under the "Compose" tag. */
    public static void error(String message) {
        android.util.Log.e("Compose", message);
    }
}
