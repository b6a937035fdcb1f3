// Stand-in for kotlin.collections.EmptyList.INSTANCE (renamed): the same object as DefaultList.INSTANCE.
package app.render;

public final class EmptyListHolder {
    public static final DefaultList EMPTY = DefaultList.INSTANCE;

    private EmptyListHolder() {
    }
}
