// Stand-in for kotlin.collections.builders.MapBuilder's KeysItr / ValuesItr / EntriesItr (renamed, merged by kind): kind 0
// the keys, 1 the entries, 2 the values of a MapBuilder; remove works until the map is built.
package app.render;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapIterator implements Iterator {
    public final MapBuilder map;
    public final int kind;
    private final Iterator entries;

    public ArrayMapIterator(MapBuilder map, int kind) {
        this.map = map;
        this.kind = kind;
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        switch (this.kind) {
            case 0:
                return entry.getKey();
            case 1:
                return entry;
            default:
                return entry.getValue();
        }
    }

    @Override
    public void remove() {
        this.map.checkMutable();
        this.entries.remove();
        this.map.size = this.map.size();
    }
}
