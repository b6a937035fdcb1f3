/*
 * DrawView that overrides both drawing hooks with empty bodies, so nothing is drawn through them.
 */
package app.render;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyDrawView extends DrawView {
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public EmptyDrawView(Context context) {
        super(context);
    }
}
