// Stand-in for kotlin.collections.CollectionsKt / SetsKt (renamed): take, plus, sortedWith, distinct, joinToString, setOf, collectionSizeOrDefault.
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> List<T> take(int count, Iterable<? extends T> items) {
        return CollectionsKt.take(items, count);
    }

    /** A new ArrayList: the items, then the more. */
    public static <T> ArrayList<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        ArrayList<T> result;
        if (more instanceof Collection) {
            result = new ArrayList<>(items.size() + ((Collection<?>) more).size());
            result.addAll(items);
            result.addAll((Collection<? extends T>) more);
        } else {
            result = new ArrayList<>(items);
            CollectionsKt.addAll(result, more);
        }
        return result;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** The size of a collection, else 10: the starting capacity Kotlin's map/mapTo use. */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static int sizeOf(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    /**
     * joinToString with Kotlin's default mask: a set bit gives that argument its default. Bit 1
     * separator (", "), 2 prefix (""), 4 postfix (""), 8 limit (-1), 16 truncated ("..."), 32
     * transform (none).
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
