// Stand-in for androidx.compose.ui.graphics.LinearGradient (renamed): a linear gradient between two offsets.
package app.render;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

/**
 * start and end are Offsets (float bits of x high, y low); an infinite coordinate means the far
 * edge of the box being filled.
 */
public final class GradientBrush extends Brush {
    public final List colors;
    public final long start;
    public final long end;

    public GradientBrush(List colors, long start, long end) {
        this.colors = colors;
        this.start = start;
        this.end = end;
    }

    private static float coordinate(float value, float extent) {
        return Float.isInfinite(value) ? extent : value;
    }

    @Override
    public Shader getShader(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float x0 = coordinate(Float.intBitsToFloat((int) (start >> 32)), width);
        float y0 = coordinate(Float.intBitsToFloat((int) start), height);
        float x1 = coordinate(Float.intBitsToFloat((int) (end >> 32)), width);
        float y1 = coordinate(Float.intBitsToFloat((int) end), height);
        // Fewer than two colours are padded by repeating the last one, whereas Compose's
        // LinearGradient throws IllegalArgumentException.
        int[] argb = new int[Math.max(2, colors.size())];
        for (int i = 0; i < argb.length; i++) {
            Object color = colors.get(Math.min(i, colors.size() - 1));
            argb[i] = Colors.toArgb(color instanceof Number ? ((Number) color).longValue() : ColorValue.unbox(color));
        }
        // The tile mode is fixed at clamp and the colours are evenly spaced, whereas Compose's
        // LinearGradient takes both stops and a tile mode.
        return new LinearGradient(x0, y0, x1, y1, argb, null, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GradientBrush && ((GradientBrush) other).colors.equals(colors)
                && ((GradientBrush) other).start == start && ((GradientBrush) other).end == end;
    }

    @Override
    public int hashCode() {
        return colors.hashCode() * 31 + Long.hashCode(start) * 7 + Long.hashCode(end);
    }
}
