// Stand-in for Compose ui-geometry's Size (value class): width in the high 32 bits, height in the low 32.
package app.render;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}
