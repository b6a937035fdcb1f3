/*
 * Builds one static shared map at class load, from MathUtil keys to float weights. The INT_ keys
 * map to 1.0, FLOAT_VALUE to 0.01, RECT, SIZE and OFFSET to 0.5, and DP and DP_OFFSET to 0.1.
 */
package app.render;

import java.util.Map;

public abstract class WeightTable {
    public static final Map defaults = MapFactory.mapOf(new KeyedPair[]{
        new KeyedPair(MathUtil.INT_VALUE, Float.valueOf(1.0f)),
        new KeyedPair(MathUtil.INT_SIZE, Float.valueOf(1.0f)),
        new KeyedPair(MathUtil.INT_OFFSET, Float.valueOf(1.0f)),
        new KeyedPair(MathUtil.FLOAT_VALUE, Float.valueOf(0.01f)),
        new KeyedPair(MathUtil.RECT, Float.valueOf(0.5f)),
        new KeyedPair(MathUtil.SIZE, Float.valueOf(0.5f)),
        new KeyedPair(MathUtil.OFFSET, Float.valueOf(0.5f)),
        new KeyedPair(MathUtil.DP, Float.valueOf(0.1f)),
        new KeyedPair(MathUtil.DP_OFFSET, Float.valueOf(0.1f))});
}
