// Stand-in for androidx.compose.ui.draw.ShadowKt (renamed): Modifier.shadow, drawn as a soft shadow of the shape behind the content.
package app.render;

import android.graphics.Paint;
import android.graphics.Path;

public final class Shadows {
    private Shadows() {
    }

    /** shadow$default: mask bit 4 leaves clip at its default (false); colours are packed Colors. */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int mask) {
        if (elevation <= 0.0F) {
            return modifier;
        }
        // The stub ignores ambientColor and mask, so there is no clip option, and it paints its
        // own shadow layer. Compose's Modifier.shadow instead sets a graphics layer's elevation,
        // ambient and spot colours and clip.
        return modifier.then(new Element(elevation, shape, spotColor));
    }

    static final class Element extends Modifier implements DrawModifier {
        final float elevation;
        final Shape shape;
        final long color;

        Element(float elevation, Shape shape, long color) {
            this.elevation = elevation;
            this.shape = shape;
            this.color = color;
        }

        @Override
        public void draw(DrawScope scope) {
            float px = elevation * scope.getDensity();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Colors.toArgb(color));
            paint.setShadowLayer(px, 0.0F, px / 2.0F, Colors.toArgb(color));
            Path path = shape == null || shape.isRectangle() ? null : shape.toPath(scope.width, scope.height, scope.density, scope.getLayoutDirection());
            if (path == null) {
                scope.canvas.drawRect(0, 0, scope.width, scope.height, paint);
            } else {
                scope.canvas.drawPath(path, paint);
            }
            scope.drawContent();
        }
    }
}
