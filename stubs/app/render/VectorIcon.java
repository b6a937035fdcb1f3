// Stand-in for androidx.compose.ui.graphics.vector.ImageVector (renamed; also ImageVector, xb0): a vector image of filled paths in a viewport.
package app.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** Sizes: defaultWidth/Height in dp, the viewport in path units. */
public final class VectorIcon {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    /** Tint colour of the image, Colors.UNSPECIFIED for none. */
    public final long tintColor;
    /** Drawn mirrored in right-to-left layouts. */
    public final boolean autoMirror;
    public final List<Layer> paths;

    public VectorIcon(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, boolean autoMirror, List<Layer> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }

    /** One path of the image (VectorPath): its nodes, fill, fill alpha and fill rule. */
    public static final class Layer {
        public final List<PathNode> nodes;
        public final Brush fill;
        public final float fillAlpha;
        public final boolean evenOdd;
        private Path path;

        public Layer(List<PathNode> nodes, Brush fill, float fillAlpha, boolean evenOdd) {
            this.nodes = new ArrayList<>(nodes);
            this.fill = fill;
            this.fillAlpha = fillAlpha;
            this.evenOdd = evenOdd;
        }

        Path path() {
            if (path == null) {
                Path p = PathNode.toPath(nodes, new Path());
                p.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                path = p;
            }
            return path;
        }
    }

    /**
     * Draws the image scaled into width x height pixels at the canvas origin; a non-null filter
     * (a tint) replaces the fills' colours, alpha multiplies them.
     */
    public void draw(Canvas canvas, float width, float height, float alpha, android.graphics.ColorFilter filter,
            boolean rtl) {
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            return;
        }
        int save = canvas.save();
        if (autoMirror && rtl) {
            canvas.translate(width, 0);
            canvas.scale(-1, 1);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(width / viewportWidth, height / viewportHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Layer layer : paths) {
            if (layer.fill == null) {
                continue;
            }
            Path scaled = new Path(layer.path());
            scaled.transform(matrix);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            layer.fill.applyTo(paint, width, height, Math.max(0.0F, Math.min(1.0F, layer.fillAlpha * alpha)));
            if (filter != null) {
                paint.setColorFilter(filter);
            }
            canvas.drawPath(scaled, paint);
        }
        canvas.restoreToCount(save);
    }
}
