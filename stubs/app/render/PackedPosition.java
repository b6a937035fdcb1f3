// Stand-in for Compose ui-unit's IntOffset (value class) as ValueMapper unpacks it: high 32 bits, low 32 bits.
package app.render;

public final class PackedPosition {
    public final long packed;

    public PackedPosition(long packed) {
        this.packed = packed;
    }
}
