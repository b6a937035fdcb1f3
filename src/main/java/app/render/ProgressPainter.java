package app.render;

/** Helpers for ComponentRenderer's Progress element: segment colours, paints and arcs. */
public final class ProgressPainter {
    private ProgressPainter() {
    }

    /**
     * The colour of one segment of a split or dotted progress. Segments before filled take the
     * foreground and the rest the background; with useCurrent only the last filled segment is
     * highlighted. A custom level outside its min..max range lights no segment.
     */
    public static int segmentColor(boolean useCurrent, int filled, boolean outOfRange, int fgColor, int bgColor, int segment) {
        if (outOfRange) {
            return bgColor;
        }
        if (useCurrent) {
            return segment == filled - 1 ? fgColor : bgColor;
        }
        return segment < filled ? fgColor : bgColor;
    }

    /** A fill paint of one colour. */
    public static PaintSpec paintFor(int color) {
        PaintSpec paint = new PaintSpec();
        paint.color = color;
        return paint;
    }

    /**
     * Strokes an arc of the circle of the given radius around (centerX, centerY), width wide,
     * from startAngle over sweepAngle degrees (0 at three o'clock, clockwise). A transparent
     * colour or an empty sweep draws nothing.
     */
    public static void drawArc(float centerX, float centerY, float radius, float width, CanvasRenderer canvas,
            float startAngle, float sweepAngle, int color) {
        if (color >>> 24 == 0 || sweepAngle <= 0.0F) {
            return;
        }
        PathSink arc = new PathSink(1);
        arc.arcTo(centerX, centerY, radius, radius, startAngle, sweepAngle, true);
        PaintSpec paint = paintFor(color);
        paint.stroke = true;
        paint.strokeWidth = width;
        canvas.drawPath(arc, paint);
    }
}
