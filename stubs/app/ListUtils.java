// Stand-in for kotlin.collections.CollectionsKt.listOf(element) (renamed): a read-only one-element list.
package app;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
