// Stand-in for kotlin.collections.SetsKt.setOf (renamed): a read-only set that keeps insertion order.
package app.render;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class Sets {
    private Sets() {
    }

    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
