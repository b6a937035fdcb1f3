// Stand-in for kotlin.collections.MapsKt.mapOf (renamed): a read-only map of KeyValue pairs.
package app.render;

import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static <K, V> Map<K, V> mapOf(KeyValue... pairs) {
        return MapFactory.mapOf(pairs);
    }
}
