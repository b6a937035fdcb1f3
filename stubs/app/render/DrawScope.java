// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope / ContentDrawScope (renamed): drawing on the host View's Canvas within one layout's bounds.
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** Coordinates are pixels from the layout's top left; drawContent draws what the element wraps. */
public class DrawScope implements Density {
    public final Canvas canvas;
    public final float width;
    public final float height;
    public final Density density;
    public final LayoutDirection layoutDirection;
    private final Runnable content;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The draw context (DrawScope.drawContext): the size drawn in. */
    public final DrawInfo info = new DrawInfo(this);
    /** The draw context as drawing code reads it (drawScope.drawContext): size, canvas scope, bounds. */
    public final DrawContext context;

    public DrawScope(Canvas canvas, float width, float height, Density density, LayoutDirection layoutDirection,
            Runnable content) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
        this.context = new DrawContext(this);
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    /** Size as a packed Size (float bits of width high, height low). */
    public long getSize() {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    /** Draws the wrapped content (ContentDrawScope.drawContent). */
    public void drawContent() {
        if (content != null) {
            content.run();
        }
    }

    public Paint fillPaint(long color, float alpha) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Colors.toArgb(color));
        if (alpha < 1.0F) {
            paint.setAlpha(Math.round(paint.getAlpha() * Math.max(0.0F, alpha)));
        }
        return paint;
    }

    public Paint brushPaint(Brush brush, float alpha, float w, float h) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        brush.applyTo(paint, w, h, alpha);
        return paint;
    }

    public void drawRect(long color, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, fillPaint(color, 1.0F));
    }

    /** Fills the whole bounds with color. */
    public void drawRect(long color) {
        drawRect(color, 0, 0, width, height);
    }

    /** Fills shape over the whole bounds with a colour (when specified) or a brush (when not null). */
    public void drawShape(Shape shape, long color, Brush brush, float alpha) {
        Path path = shape == null || shape.isRectangle() ? null : shape.toPath(width, height, density, layoutDirection);
        if (Colors.isSpecified(color) && Colors.toArgb(color) != 0) {
            Paint p = fillPaint(color, alpha);
            if (path == null) {
                canvas.drawRect(0, 0, width, height, p);
            } else {
                canvas.drawPath(path, p);
            }
        }
        if (brush != null) {
            Paint p = brushPaint(brush, alpha, width, height);
            if (path == null) {
                canvas.drawRect(0, 0, width, height, p);
            } else {
                canvas.drawPath(path, p);
            }
        }
    }

    /** Strokes the outline of shape, inset by half the stroke so it stays inside the bounds. */
    public void drawBorder(Shape shape, float strokePx, Brush brush) {
        if (strokePx <= 0 || brush == null) {
            return;
        }
        float inset = strokePx / 2.0F;
        canvas.save();
        canvas.translate(inset, inset);
        float w = Math.max(0, width - strokePx);
        float h = Math.max(0, height - strokePx);
        Paint p = brushPaint(brush, 1.0F, w, h);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokePx);
        if (shape == null || shape.isRectangle()) {
            canvas.drawRect(0, 0, w, h, p);
        } else {
            // The outline of a smaller box keeps corner radii close to the outer shape's.
            canvas.drawPath(shape.toPath(w, h, density, layoutDirection), p);
        }
        canvas.restore();
    }

    public void drawCircle(long color, float radius, float cx, float cy) {
        canvas.drawCircle(cx, cy, radius, fillPaint(color, 1.0F));
    }

    public void drawRoundRect(long color, float left, float top, float right, float bottom, float rx, float ry) {
        canvas.drawRoundRect(new RectF(left, top, right, bottom), rx, ry, fillPaint(color, 1.0F));
    }

    public void drawLine(long color, float x0, float y0, float x1, float y1, float strokeWidth) {
        Paint p = fillPaint(color, 1.0F);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        p.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x0, y0, x1, y1, p);
    }

    public void drawPath(Path path, long color, float alpha) {
        canvas.drawPath(path, fillPaint(color, alpha));
    }

    /** Draws bitmap scaled into the box (left, top, right, bottom). */
    public void drawBitmap(Bitmap bitmap, float left, float top, float right, float bottom, float alpha,
            android.graphics.ColorFilter filter) {
        Paint p = fillPaint(Colors.BLACK, alpha);
        p.setFilterBitmap(true);
        p.setColorFilter(filter);
        canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), p);
    }

    /** Clips what follows to shape over the bounds (until the canvas is restored). */
    public void clipShape(Shape shape) {
        if (shape == null || shape.isRectangle()) {
            canvas.clipRect(0, 0, width, height);
        } else {
            canvas.clipPath(shape.toPath(width, height, density, layoutDirection));
        }
    }
}
