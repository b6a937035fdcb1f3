// Stand-in for kotlin.collections.MapsKt (renamed): fromPairs = mapOf(pairs), and mapCapacity.
package app.render;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> fromPairs(KeyValue... pairs) {
        return MapFactory.mapOf(pairs);
    }

    public static int mapCapacity(int expectedSize) {
        return MapFactory.mapCapacity(expectedSize);
    }
}
