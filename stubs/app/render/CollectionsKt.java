// Stand-in for kotlin.collections.CollectionsKt (renamed): collectionSizeOrDefault, and of = listOf(element).
package app.render;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionUtils.sizeOrDefault(items);
    }

    public static <T> List<T> of(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
