// Stand-in for androidx.compose.foundation.BorderStroke (renamed): a border's width in dp and its brush.
package app.render;

import java.util.Objects;

public final class Stroke {
    public final float width;
    public final Brush brush;

    public Stroke(float width, Brush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Stroke && ((Stroke) other).width == width && Objects.equals(((Stroke) other).brush, brush);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(width) * 31 + Objects.hashCode(brush);
    }
}
