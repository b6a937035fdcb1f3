// Stand-in for kotlin.collections.builders.MapBuilder (renamed; what buildMap fills): an insertion-ordered map that turns read-only on build().
package app.render;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapBuilder extends AbstractMap {
    private final LinkedHashMap backing;
    private boolean readOnly;

    public MapBuilder(int initialCapacity) {
        this.backing = new LinkedHashMap(MapFactory.mapCapacity(initialCapacity));
    }

    /** Ends building: the same map, from now on read-only. */
    public final MapBuilder build() {
        this.readOnly = true;
        return this;
    }

    private void checkIsMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        checkIsMutable();
        return this.backing.put(key, value);
    }

    @Override
    public final void putAll(Map from) {
        checkIsMutable();
        this.backing.putAll(from);
    }

    @Override
    public final Object remove(Object key) {
        checkIsMutable();
        return this.backing.remove(key);
    }

    @Override
    public final void clear() {
        checkIsMutable();
        this.backing.clear();
    }

    @Override
    public final Object get(Object key) {
        return this.backing.get(key);
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.backing.containsKey(key);
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final Set entrySet() {
        Set entries = this.backing.entrySet();
        return this.readOnly ? Collections.unmodifiableSet(entries) : entries;
    }
}
