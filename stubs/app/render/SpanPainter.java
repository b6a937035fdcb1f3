// Stand-in for the span painter DrawSpan calls (renamed; only DrawSpan calls it): lays a span's drawable out in the bounds of a draw context, at a level.
package app.render;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class SpanPainter {
    private SpanPainter() {
    }

    /** A Drawable span takes the bounds and the level; anything else has nothing to lay out. */
    public static void draw(Object span, int level, Rect bounds) {
        if (span instanceof Drawable) {
            Drawable drawable = (Drawable) span;
            drawable.setBounds(bounds);
            drawable.setLevel(level);
        }
    }
}
