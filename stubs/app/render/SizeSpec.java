// Stand-in for a fixed size a layout modifier asks for (renamed): width in the high 32 bits, height in the low 32.
package app.render;

public final class SizeSpec {
    public final long packedSize;

    public SizeSpec(int width, int height) {
        this.packedSize = (long) width << 32 | (long) height & 0xFFFFFFFFL;
    }
}
