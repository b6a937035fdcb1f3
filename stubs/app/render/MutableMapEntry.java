// Stand-in for kotlinx.collections.immutable.implementations.immutableMap.MutableMapEntry (renamed): an entry met while
// iterating a PersistentMap builder; setValue writes through to the builder.
package app.render;

import java.util.Map;
import java.util.Objects;

public final class MutableMapEntry implements Map.Entry {
    public final PersistentMapIterator parentIterator;
    public final Object key;
    public Object value;

    public MutableMapEntry(PersistentMapIterator parentIterator, Object key, Object value) {
        this.parentIterator = parentIterator;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object result = this.value;
        this.value = newValue;
        this.parentIterator.setValue(this.key, newValue);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(this.key, entry.getKey()) && Objects.equals(this.value, entry.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
