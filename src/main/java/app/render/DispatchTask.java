/*
 * Deferred cleanup whose run performs one of four actions, chosen by kind. Target, key and value
 * are read as different types for each kind. Kinds 1 and 2 detach a listener and then dispose of
 * the held object. The default kind writes a cache entry only if its snapshot is still the current
 * one.
 */
package app.render;

import java.util.Map;

public final class DispatchTask implements Task {
    public final int kind;
    public final Object target;
    public final Object key;
    public final Object value;

    public DispatchTask(Object target, Object key, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.value;
        Object key = this.key;
        Object target = this.target;
        switch (kind) {
            // Removes the key from both the collection and the scope's entry map.
            case 0:
                ((ItemCollection) target).remove(key);
                ((Scope) value).entries.remove(key);
                break;
            // Removes the listener first. A null held value skips the cancel.
            case 1:
                ((Host) target).registry().removeListener((Listener) key);
                Cancellable cancellable = (Cancellable) ((PaintHolder) value).value;
                if (cancellable != null) {
                    cancellable.cancel();
                }
                break;
            case 2:
                ((Host) target).registry().removeListener((Listener) key);
                Releasable releasable = (Releasable) ((PaintHolder) value).value;
                if (releasable != null) {
                    releasable.release();
                }
                break;
            // The comparison is by identity, so the map is written only while the index still
            // points key at this exact snapshot. A newer registry stored in the meantime is left
            // untouched. An empty snapshot removes the key instead of storing an empty map.
            default:
                Cache cache = (Cache) target;
                Object current = cache.index.get(key);
                ProviderRegistry snapshot = (ProviderRegistry) value;
                if (current == snapshot) {
                    Map map = cache.map;
                    Map snapshotMap = snapshot.toMap();
                    if (snapshotMap.isEmpty()) {
                        map.remove(key);
                    } else {
                        map.put(key, snapshotMap);
                    }
                }
                break;
        }
    }
}
