/*
 * Composable body that draws one complication preview using the look retargeted to that
 * complication's name. It skips the work when the composer reports no relevant change. Otherwise
 * it draws with a fixed height of 86 and a width 14 less than padding.
 */
package app.render;

public final class ContentLambda2 implements Function2 {

    public final ComplicationLayout target;
    public final LookConfig look;
    public final ShapeBounds shape;
    public final float padding;

    public ContentLambda2(ComplicationLayout target, LookConfig look, ShapeBounds shape, float padding) {
        this.target = target;
        this.look = look;
        this.shape = shape;
        this.padding = padding;
    }

    @Override // app.render.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int composerChanged = ((Number) changed).intValue();
        if (composer2.shouldExecute(composerChanged & 1, (composerChanged & 3) != 2)) {
          LookConfig lookForSpec = this.look.withSpecId(this.target.name);
          ShapeBounds widgetShape = this.shape;
          // For example, a padding of 200 gives a preview width of 186.
          float widgetWidth = this.padding - 14.0F;
          WallpaperScreens.drawPreview(this.target, lookForSpec, widgetShape, widgetWidth, 86.0F, null, composer2, 24576);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
