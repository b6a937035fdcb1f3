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
    /** The entry count, as kotlin's MapBuilder keeps it in a field (MapValueCollection reads it); kept after each change. */
    public int size;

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
        Object previous = this.backing.put(key, value);
        this.size = this.backing.size();
        return previous;
    }

    @Override
    public final void putAll(Map from) {
        checkIsMutable();
        this.backing.putAll(from);
        this.size = this.backing.size();
    }

    @Override
    public final Object remove(Object key) {
        checkIsMutable();
        Object previous = this.backing.remove(key);
        this.size = this.backing.size();
        return previous;
    }

    @Override
    public final void clear() {
        checkIsMutable();
        this.backing.clear();
        this.size = 0;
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

    /** checkIsMutable under the name MapValueCollection calls: throws once the map is built. */
    public final void checkMutable() {
        checkIsMutable();
    }

    /** findValue: the position (in entry order) of the first entry holding value, or -1. */
    public final int indexOf(Object value) {
        int index = 0;
        for (Object entryValue : this.backing.values()) {
            if (entryValue == null ? value == null : entryValue.equals(value)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /** removeEntryAt: removes the entry at position index (in entry order). */
    public final void removeAt(int index) {
        checkIsMutable();
        java.util.Iterator entries = this.backing.entrySet().iterator();
        for (int i = 0; i <= index; i++) {
            entries.next();
        }
        entries.remove();
        this.size = this.backing.size();
    }
}
