// Stand-in for kotlin.collections.CollectionsKt / SetsKt (renamed): limit = take, listOf, setOf, toList, collectionSizeOrDefault.
package app.render;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Thin wrappers over Kotlin collection functions; limit takes its count first, unlike take(items,
 * count).
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static <T> List<T> limit(int count, Iterable<? extends T> items) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionUtils.sizeOrDefault(items);
    }
}
