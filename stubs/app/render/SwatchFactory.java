// Stand-in for androidx.compose.ui.res.PainterResources_androidKt.painterResource (renamed; also nj0.U): the painter of a drawable resource.
package app.render;

import android.content.Context;

public final class SwatchFactory {
    private SwatchFactory() {
    }

    /** painterResource(id): a painter of the drawable (a vector or a bitmap), remembered per id. */
    public static Painter create(int id, Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        boolean changed = composer.changed(id);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposeUtils.empty) {
            android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
            if (drawable == null) {
                throw new IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP");
            }
            remembered = new DrawablePainter(drawable.mutate());
            composer.updateRememberedValue(remembered);
        }
        return (Painter) remembered;
    }
}
