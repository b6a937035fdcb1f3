// Stand-in for kotlin.collections.EmptyList.INSTANCE (renamed): the same object as DefaultList.INSTANCE.
package app.render;

public final class EmptyItemList {
    public static final DefaultList INSTANCE = DefaultList.INSTANCE;

    private EmptyItemList() {
    }
}
