// Stand-in for kotlinx.collections.immutable.internal.EndOfChain (renamed): the marker for "no previous / no next element".
package app.render;

public final class ChainMarker {
    public static final ChainMarker END = new ChainMarker();

    private ChainMarker() {
    }

    @Override
    public String toString() {
        return "EndOfChain";
    }
}
