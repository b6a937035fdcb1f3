// Stand-in for kotlin.collections.EmptyMap (renamed): the shared read-only empty map.
package app.render;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/**
 * This stub has no readResolve, unlike kotlin's EmptyMap, so deserializing gives a new object
 * rather than INSTANCE.
 */
public class EmptyMap extends AbstractMap implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    EmptyMap() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return false;
    }

    @Override
    public final Object get(Object key) {
        return null;
    }

    @Override
    public final Set entrySet() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set keySet() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
