/*
 * Paints an image bitmap as a Painter, scaled to the draw area. The constructor checks that the
 * packed source size fits inside the bitmap. setAlpha and setColorFilter store values that onDraw
 * later passes to DrawInfo.drawImage together with the destination size in whole pixels. equals,
 * hashCode and toString are built from the image, the source size and the filter quality.
 */
package app.render;

public final class BitmapPainter extends Painter {
    public float alpha;
    public ColorFilterHolder colorFilter;
    public int filterQuality;
    public final ImageBitmap image;
    /**
     * Holds the same packed value as srcSize; getIntrinsicSize unpacks it.
     */
    public final long packedSize;
    public final long srcSize;

    /**
     * j packs the width in its high 32 bits and the height in its low 32 bits, so width 100 and
     * height 50 is (100L << 32) | 50. Each must be non-negative and no larger than the matching
     * bitmap dimension. filterQuality starts at 1, which toString names Low.
     */
    public BitmapPainter(ImageBitmap imageBitmap, long j) {
        this.image = imageBitmap;
        this.srcSize = j;
        this.filterQuality = 1;
        int width = (int) (j >> 32);
        if (width >= 0) {
            int height = (int) (4294967295L & j);
            if (height >= 0 && width <= imageBitmap.bitmap.getWidth() && height <= imageBitmap.bitmap.getHeight()) {
                this.packedSize = j;
                this.alpha = 1.0f;
                return;
            }
        }
        // Reached when either packed dimension is negative or larger than the bitmap.
        Requirements.fail("Failed requirement.");
        throw null;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilterHolder colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return ColorUtils.unpackSize(this.packedSize);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        DrawInfo info = drawScope.info;
        // Destination size rounded to whole pixels, width in the high bits
        long dstSize = (long) Math.round(Float.intBitsToFloat((int) (info.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (info.getSize() & 4294967295L))) & 4294967295L;
        DrawInfo.drawImage(drawScope, this.image, this.srcSize, dstSize, this.alpha, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Alpha and colorFilter are not compared, so painters that differ only in those are equal,
        // which matches hashCode.
        return (other instanceof BitmapPainter) && Objects2.equal(this.image, ((BitmapPainter) other).image) && IntOffsetUtil.equalOffsets(0L, 0L) && IntSizeUtil.equalSizes(this.srcSize, ((BitmapPainter) other).srcSize) && this.filterQuality == ((BitmapPainter) other).filterQuality;
    }

    @Override
    public final int hashCode() {
        // Mixes the image hash, a zero offset and srcSize through HashUtils.combine, then adds the
        // hash of filterQuality.
        int result = HashUtils.combine(HashUtils.combine(this.image.hashCode() * 31, 31, 0L), 31, this.srcSize);
        return Integer.hashCode(this.filterQuality) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append((Object) IntOffsetUtil.describeOffset(0L));
        sb.append(", srcSize=");
        sb.append((Object) IntSizeUtil.describeSize(this.srcSize));
        sb.append(", filterQuality=");
        int i = this.filterQuality;
        // Quality codes 0 to 3 map to names; any other value prints Unknown.
        sb.append((Object) (i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : "Unknown"));
        sb.append(')');
        return sb.toString();
    }
}
