// Stand-in for a permit holder that must be released when its waiter is cancelled (renamed, e.g. kotlinx.coroutines.sync.Semaphore).
package app.render;

public interface Resource {
    void release();
}
