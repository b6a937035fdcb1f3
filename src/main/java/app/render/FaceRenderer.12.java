package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.Set;

public final class FaceRenderer {
    public final Context context;
    public ColorCache colorResolver;

    public final void drawDots(Canvas canvas, RenderState d, WidgetSpec c, ShapeBounds c2, float f) {
        float origX = c.x * f;
        float origY = c.y * f;
        float width = c.width * f;
        float height = c.height * f;
        int columns = c.columns;
        // Both counts are clamped to at least 1 so the cell divisions and i / columns never divide
        // by zero.
        if (columns < 1) {
            columns = 1;
        }
        int number = c.rows;
        if (number < 1) {
            number = 1;
        }
        int total = c.total;
        // A zero or negative total fills the whole grid.
        if (total <= 0) {
            total = columns * number;
        }
        float raw = getValue(c, c2);
        float value = MathUtils.clamp(raw, 0.0f, 100.0f);
        // Rounds to the nearest dot; e.g. value 37 with 12 dots gives 4.44, so 4 are filled.
        int filledCount = Math.round((value / 100.0f) * total);

        float cellWidth = width / columns;
        float cellHeight = height / number;

        float dotSize = Math.min(cellWidth, cellHeight) * c.dotScale;

        int themeColor = nameColor(d, c.color, value);

        Paint dotPaint = newPaint(this);

        Paint specialBorder;
        float specialBorderWidth;

        boolean isReversed = c.fromBottom;

        // Dots fill row by row, starting from the bottom row when reversed.
        for (int i = 0; i < total; ++i) {
            int row;
            int col;
            float cx, cy;
            if (isReversed) {
                row = i / columns;
                col = i % columns;
                cx = origX + (col + 0.5f) * cellWidth;
                cy = origY + height - (row + 0.5f) * cellHeight;
            } else {
                row = i / columns;
                col = i % columns;
                cx = origX + (col + 0.5f) * cellWidth;
                cy = origY + (row + 0.5f) * cellHeight;
            }
            if (i < filledCount) {
                dotPaint.setColor(colorWithAlpha(0.92f, themeColor));
            } else {
                dotPaint.setColor(themeColor(d));
            }
            canvas.drawCircle(cx, cy, dotSize / 2.0f, dotPaint);
        }

        // Outline the last filled dot.
        if (!isReversed && filledCount >= 1 && filledCount <= total) {

            // Uses the top-down row formula, which matches only the unreversed layout, so the
            // outline is skipped when reversed.
            int specialIndex = filledCount - 1;
            float specialCx = origX + ((specialIndex % columns) + 0.5f) * cellWidth;
            float specialCy = origY + ((specialIndex / columns) + 0.5f) * cellHeight;
            specialBorder = newPaint(this);
            specialBorder.setStyle(Paint.Style.STROKE);
            specialBorderWidth = Math.max(1.0f, dotSize * 0.22f);
            specialBorder.setStrokeWidth(specialBorderWidth);
            specialBorder.setColor(colorWithAlpha(0.9f, themeColor));
            // Ring radius is nearly twice the dot radius, so it sits outside the dot; e.g. dotSize
            // 10 gives radius 5, ring 9.5, stroke 2.2.
            canvas.drawCircle(specialCx, specialCy, dotSize * 0.95f, specialBorder);
        }

    }

    public final Bitmap renderBitmap(ComplicationLayout layout, RenderState state, ShapeBounds metrics, int width, int height, DrawOptions options) {
        layout.getClass();
        metrics.getClass();
        // createBitmap rejects zero or negative sizes; the scaler still gets the raw width and
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bitmap);


        Set shapeTypes = ElementScaler.SHAPE_TYPES;

        ElementScaler scaler = ScalerFactory.create(layout.style, width, height);

        drawLayer(canvas, layout, state, metrics, scaler, options);

        return bitmap;
    }
}
