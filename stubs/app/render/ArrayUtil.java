// Stand-in for kotlin.collections.CollectionsKt / ArraysKt (renamed): listOf, asList, toList, listOfOne = listOf(element), throwIndexOverflow.
package app.render;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** A new list holding the array's elements. */
    public static <T> List<T> toList(T... elements) {
        return ArraysKt.toList(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
