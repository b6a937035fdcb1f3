// Stand-in for kotlin.collections.MapsKt (renamed): mapOf / fromPairs over KeyValue pairs, and mapCapacity.
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapFactory {
    private MapFactory() {
    }

    /** A read-only map in pair order; a later pair with the same key wins. No pairs give the empty map. */
    public static <K, V> Map<K, V> mapOf(KeyValue... pairs) {
        if (pairs.length == 0) {
            return MapsKt.emptyMap();
        }
        return fromPairs(pairs);
    }

    /** A new LinkedHashMap holding the pairs in order. */
    public static <K, V> Map<K, V> fromPairs(KeyValue... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (KeyValue pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }

    /** The initial capacity a hash map needs to hold expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
