// Stand-in for androidx.compose.ui.graphics.vector.VectorPainter (renamed): paints a VectorIcon, its intrinsic size its default size at a density.
package app.render;

public final class VectorPainter extends Painter {
    public final VectorIcon image;
    private final long intrinsicSize;
    private float alpha = 1.0F;
    private ColorFilterHolder colorFilter;

    public VectorPainter(VectorIcon image, Density density) {
        this.image = image;
        this.intrinsicSize = packSize(density.toPx(image.defaultWidth), density.toPx(image.defaultHeight));
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilterHolder colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public long getIntrinsicSize() {
        return intrinsicSize;
    }

    @Override
    public void onDraw(DrawScope scope) {
        android.graphics.ColorFilter filter = colorFilter != null ? colorFilter.nativeFilter : null;
        if (filter == null && Colors.isSpecified(image.tintColor)) {
            filter = new android.graphics.PorterDuffColorFilter(Colors.toArgb(image.tintColor),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        image.draw(scope.getCanvas(), scope.width, scope.height, alpha, filter,
                scope.getLayoutDirection() == LayoutDirection.Rtl);
    }
}
