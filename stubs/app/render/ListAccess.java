// Stand-in for kotlin.collections.CollectionsKt (renamed): getOrNull, and iterableOf = asIterable.
package app.render;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListAccess {
    private ListAccess() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The iterable itself, seen as an Iterable. */
    public static <T> Iterable<T> iterableOf(Iterable<T> items) {
        return items;
    }
}
