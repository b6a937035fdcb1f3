// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (renamed): a collection's size, else 10.
package app.render;

public final class Iterables {
    private Iterables() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionUtils.sizeOrDefault(items);
    }
}
