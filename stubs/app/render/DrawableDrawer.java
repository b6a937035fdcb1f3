// Stand-in for the renamed drawBehind lambda of WeatherHelper.drawableContent (kind 0): draws an android Drawable over the bounds.
package app.render;

import android.graphics.drawable.Drawable;

public final class DrawableDrawer implements ComposableContent {
    public final int kind;
    public final Drawable drawable;

    public DrawableDrawer(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        drawable.setBounds(0, 0, Math.round(scope.width), Math.round(scope.height));
        drawable.draw(scope.canvas);
        return Unit.INSTANCE;
    }
}
