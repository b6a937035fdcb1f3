package app.render;

import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import kotlin.Unit;

/**
 * Draw block of WallpaperScreens.drawBackdrop (kind 10): a soft light from the top corner over
 * the palette gradient, fading out before the middle of the screen.
 */
public final class GradientOverlayDraw implements ComposableContent {
    private final int kind;

    public GradientOverlayDraw(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        float radius = Math.max(scope.width, scope.height) * 0.6F;
        if (radius <= 0.0F) {
            return Unit.INSTANCE;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new RadialGradient(scope.width * 0.2F, 0.0F, radius, 0x1FFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        scope.canvas.drawRect(0.0F, 0.0F, scope.width, scope.height, paint);
        return Unit.INSTANCE;
    }
}
