// Stand-in for androidx.compose.ui.draw.PainterElement / PainterNode of Modifier.paint (renamed): sizes a layout to a painter and draws it scaled and aligned.
package app.render;

/**
 * With sizeToIntrinsics, the layout takes the painter's intrinsic size where the constraints
 * leave room (scaled down to fit, keeping its aspect ratio); the painter is drawn scaled by
 * contentScale (Fit when null) and placed by alignment (Center when null), clipped to the bounds.
 */
public class PainterElement extends Modifier implements LayoutModifier, DrawModifier {
    public final Painter painter;
    public final boolean sizeToIntrinsics;
    public final Alignment alignment;
    public final ContentScaling contentScale;
    public final float alpha;
    public final ColorFilterHolder colorFilter;

    public PainterElement(Painter painter, boolean sizeToIntrinsics, Alignment alignment, ContentScaling contentScale,
            float alpha, ColorFilterHolder colorFilter) {
        this.painter = painter;
        this.sizeToIntrinsics = sizeToIntrinsics;
        this.alignment = alignment != null ? alignment : Alignments.Center;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        long size = painter.getIntrinsicSize();
        long inner = constraints;
        // contentScale plays no part in measuring here, unlike Compose's PainterNode, which scales
        // the intrinsic size by it.
        if (sizeToIntrinsics && Painter.isSpecified(size)
                && !(Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints))) {
            float w = Painter.width(size);
            float h = Painter.height(size);
            if (Constraints.hasFixedWidth(constraints) && w > 0) {
                h = h * Constraints.maxWidth(constraints) / w;
                w = Constraints.maxWidth(constraints);
            } else if (Constraints.hasFixedHeight(constraints) && h > 0) {
                w = w * Constraints.maxHeight(constraints) / h;
                h = Constraints.maxHeight(constraints);
            }
            float scale = 1.0F;
            if (Constraints.hasBoundedWidth(constraints) && w > Constraints.maxWidth(constraints)) {
                scale = Constraints.maxWidth(constraints) / w;
            }
            if (Constraints.hasBoundedHeight(constraints) && h * scale > Constraints.maxHeight(constraints)) {
                scale = Constraints.maxHeight(constraints) / h;
            }
            int width = Constraints.constrainWidth(constraints, Math.round(w * scale));
            int height = Constraints.constrainHeight(constraints, Math.round(h * scale));
            inner = Constraints.fixed(width, height);
        }
        final Placeable placeable = measurable.measure(inner);
        return scope.layout(placeable.width, placeable.height, null, placementScope -> {
            ((PlacementScope) placementScope).place(placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        float boxW = scope.width;
        float boxH = scope.height;
        long src = painter.getIntrinsicSize();
        float drawW = boxW;
        float drawH = boxH;
        if (Painter.isSpecified(src) && Painter.width(src) > 0 && Painter.height(src) > 0) {
            float sw = Painter.width(src);
            float sh = Painter.height(src);
            float sx;
            float sy;
            if (contentScale != null) {
                long factor = contentScale.computeScaleFactor(src, Painter.packSize(boxW, boxH));
                sx = Painter.width(factor);
                sy = Painter.height(factor);
            } else {
                sx = sy = Math.min(boxW / sw, boxH / sh);
            }
            drawW = sw * sx;
            drawH = sh * sy;
        }
        long offset = alignment.align(Placeable.packOffset(Math.round(drawW), Math.round(drawH)),
                Placeable.packOffset(Math.round(boxW), Math.round(boxH)), scope.getLayoutDirection());
        android.graphics.Canvas canvas = scope.getCanvas();
        int save = canvas.save();
        // The painter is always clipped to the bounds here, while Compose's PainterNode does not
        // clip, so there a painter may draw outside its layout.
        canvas.clipRect(0, 0, boxW, boxH);
        canvas.translate((int) (offset >> 32), (int) offset);
        painter.draw(scope, drawW, drawH, alpha, colorFilter);
        canvas.restoreToCount(save);
        scope.drawContent();
    }
}
