// Stand-in for kotlin.collections.CollectionsKt.listOf (renamed): singletonIntList = listOf(element).
package app.render;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static List<Integer> singletonIntList(int element) {
        return CollectionsKt.listOf(element);
    }
}
