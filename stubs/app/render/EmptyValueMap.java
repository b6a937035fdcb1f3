// Stand-in for kotlin.collections.EmptyMap.INSTANCE (renamed): the same object as EmptyMap.INSTANCE.
package app.render;

public final class EmptyValueMap {
    public static final EmptyMap INSTANCE = EmptyMap.INSTANCE;

    private EmptyValueMap() {
    }
}
