// Stand-in for kotlinx.collections.immutable.internal.DeltaCounter (renamed): counts, during a putAll, the keys both maps had.
package app.render;

public final class DeltaCounter {
    public int count;

    public DeltaCounter() {
    }
}
