/*
 * Process-wide container created lazily by getInstance with double-checked locking. The volatile
 * field lets the unlocked first read see a fully built instance, and later calls skip the lock.
 */
package app.render;

public final class AppContainer extends TaskExecutor {
    public static volatile AppContainer instance;
    public static final SyncLock lock = new SyncLock(0);
    public final ComponentCache cache = new ComponentCache();

    public static AppContainer getInstance() {
        AppContainer appContainer = instance;
        if (appContainer != null) {
            return appContainer;
        }
        synchronized (AppContainer.class) {
            if (instance == null) {
                instance = new AppContainer();
            }
        }
        return instance;
    }
}
