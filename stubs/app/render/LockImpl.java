// Stand-in for kotlinx.coroutines.sync.MutexImpl (renamed): a mutex whose owner field the unlock-on-cancel lambda clears; hands on to kotlinx's Mutex.
package app.render;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class LockImpl {
    /** The owner of the held lock (null when none was given or the lock is free). */
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater<LockImpl, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(LockImpl.class, Object.class, "owner");
    public final Mutex mutex = MutexKt.Mutex(false);

    /** Unlocks the mutex, held by owner (null for any owner). */
    public void release(Object owner) {
        mutex.unlock(owner);
    }
}
