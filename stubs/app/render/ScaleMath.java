// Stand-in for androidx.compose.ui.layout.ContentScaleKt's computeFillMinDimension (renamed): the scale that fits a size inside another.
package app.render;

public final class ScaleMath {
    private ScaleMath() {
    }

    /** min(dst width / src width, dst height / src height); sizes are packed float Sizes. */
    public static float minDimensionScale(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) dstSize) / Float.intBitsToFloat((int) srcSize);
        return Math.min(widthScale, heightScale);
    }
}
