// Stand-in for androidx.compose.foundation.text.selection.AndroidCursorHandle's CursorHandle composable (renamed): the teardrop handle under a text cursor.
package app.render;

import android.graphics.Paint;
import android.graphics.Path;

public final class DrawComposables {
    /** DefaultCursorHandle's size in dp: the handle is drawn in a square this wide. */
    private static final float HANDLE_DP = 25.0F;

    private DrawComposables() {
    }

    /**
     * CursorHandle(offsetProvider, modifier, minTouchTargetSize): draws the handle with its top
     * middle at the provided offset, in the selection handle colour. The stand-in draws it in a
     * Canvas laid out by modifier (there are no popups); minTouchTargetSize is not used.
     */
    public static void draw(final DrawTarget target, Modifier modifier, long minTouchTargetSize, Composer composer, int changed) {
        composer.startRestartGroup(-1653527038);
        final long color = ((SelectionColors) composer.consume(SelectionLocals.localSelectionColors)).handleColor;
        CanvasKt.canvas(modifier, scope -> {
            DrawScope draw = (DrawScope) scope;
            float size = draw.toPx(HANDLE_DP);
            long offset = target.provide();
            float x = Float.intBitsToFloat((int) (offset >> 32));
            float y = Float.intBitsToFloat((int) offset);
            // A circle with its top left quarter squared, turned 45 degrees so the point is on top.
            float radius = size / 2.0F;
            Path path = new Path();
            path.addCircle(radius, radius, radius, Path.Direction.CW);
            path.addRect(0.0F, 0.0F, radius, radius, Path.Direction.CW);
            draw.canvas.save();
            draw.canvas.translate(x - radius, y);
            draw.canvas.rotate(45.0F, radius, radius);
            Paint paint = draw.fillPaint(color, 1.0F);
            draw.canvas.drawPath(path, paint);
            draw.canvas.restore();
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawAction2(target, modifier, minTouchTargetSize, changed));
        }
    }
}
