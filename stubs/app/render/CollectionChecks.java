// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow (renamed): an index past Int.MAX_VALUE.
package app.render;

public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
