// Stand-in for kotlin.collections.EmptySet.INSTANCE (renamed): the same object as EmptySet.INSTANCE.
package app.render;

public final class EmptyValueSet {
    public static final EmptySet INSTANCE = EmptySet.INSTANCE;

    private EmptyValueSet() {
    }
}
