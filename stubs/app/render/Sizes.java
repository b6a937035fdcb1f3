// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (renamed): a collection's size, else 10.
package app.render;

public final class Sizes {
    private Sizes() {
    }

    public static int collectionSize(Iterable<?> items) {
        return CollectionUtils.sizeOrDefault(items);
    }
}
