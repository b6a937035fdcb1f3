/*
 * Modifier node that paints a solid colour and/or a brush inside a shape. The shared rectangle
 * shape is drawn directly. Any other shape gets an Outline that is cached against size, layout
 * direction and shape, and rebuilt only when one of them changes. The brush is then drawn
 * according to the outline's concrete type. reset clears the cache and invalidates the node, so
 * the next draw rebuilds the outline.
 */
package app.render;

public final class PainterNode extends ModifierNodeBase implements DrawNode, Resettable, Interactive {
    public Brush brush;

    public long color;

    public float alpha;

    public Shape shape;
    /**
     * lastSize, lastLayoutDirection and lastShape record the inputs cachedPainter was built from.
     * pendingPainter carries a freshly computed outline out of the compute callback.
     */
    public long lastSize;
    public LayoutDirection lastLayoutDirection;
    public Outline cachedPainter;
    public Shape lastShape;
    public Outline pendingPainter;

    /**
     * Always reports false.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void attach(ScrollHost attach) {
    }

    @Override
    public final void draw(DrawingScope scope) {
        CanvasScope drawContext = scope.drawContext;
        // This is an identity check, so only the shared RECTANGLE instance skips building an
        // outline.
        if (shape == Shapes.RECTANGLE) {
            // A colour equal to UNSPECIFIED means no solid fill.
            if (!Color2.isSame(color, Color2.UNSPECIFIED)) {
                CanvasScope.drawRect(scope, color, 0L, 126);
            }
            Brush brush = this.brush;
            if (brush != null) {
                CanvasScope.drawOutline(scope, brush, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            Outline cached;
            // The cached outline is reused only if size, layout direction and shape all match the
            // last build.
            if (SizeUtils.isSameSize(drawContext.size(), this.lastSize) && scope.getLayoutDirection() == this.lastLayoutDirection && Objects2.equal(this.lastShape, this.shape)) {
                cached = this.cachedPainter;
                cached.getClass();
            } else {
                // After the callback runs, the outline is read back from pendingPainter and the
                // field is cleared. cached.getClass() below fails if nothing was set.
                CommonUtils.compute(this, new PainterLambda(3, this, scope));
                Outline temp = this.pendingPainter;
                this.pendingPainter = null;
                cached= temp;
            }
            // The cache inputs are refreshed on every draw, including when the outline is reused.
            this.cachedPainter = cached;
            this.lastSize = drawContext.size();
            this.lastLayoutDirection = scope.getLayoutDirection();
            this.lastShape = this.shape;
            cached.getClass();
            // The solid colour goes down before the brush, so the brush draws over it.
            if (!Color2.isSame(color, Color2.UNSPECIFIED)) {
                ComposeSetKt.applyColor(scope, cached, color);
            }
            Brush brush = this.brush;
            if (brush != null) {
                float alpha = this.alpha;

                if (cached instanceof BrushPainter) {
                    OutlineRect vector2 = ((BrushPainter) cached).size;
                    float x = vector2.x;
                    float y = vector2.y;
                    long xBits = Float.floatToRawIntBits(x);
                    // x and y packed into one long as float bits
                    scope.drawImage(brush, 0xFFFFFFFFL & Float.floatToRawIntBits(y) | xBits << 32, ComposeSetKt.toSize(vector2), alpha, FillStyle.DEFAULT);
                } else {
                    OutlinePath path;
                    if (cached instanceof ShapePainter) {
                        ShapePainter shapePainter = (ShapePainter) cached;
                        path = shapePainter.path;
                        // A rounded outline without a path uses drawRoundRect. Only the high half
                        // of bottomLeftRadius, which RoundRect.toString prints as x, is used, for
                        // both axes of every corner. For example, left 10, top 20, right 110 and
                        // bottom 70 give origin (10, 20) and size 100×50.
                        if (path == null) {
                            RoundRect roundRect = shapePainter.roundRect;
                            float top = roundRect.top;
                            float left = roundRect.left;
                            float radius = Float.intBitsToFloat((int) (roundRect.bottomLeftRadius >> 32));
                            long topLeft = (long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
                            float width = roundRect.right - left;
                            float height = roundRect.bottom - top;
                            scope.drawRoundRect(brush, topLeft,
                                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL,
                                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL,
                                    alpha, FillStyle.DEFAULT);
                        } else {
                            scope.drawImageBitmap(path, brush, alpha, FillStyle.DEFAULT, 3);
                        }
                    } else {
                        // Any other outline type calls Failures.fail and returns without reaching
                        // scope.finish.
                        if (!(cached instanceof ImagePainter)) {
                            Failures.fail();
                            return;
                        }
                        path = ((ImagePainter) cached).path;
                        scope.drawImageBitmap(path, brush, alpha, FillStyle.DEFAULT, 3);
                    }
                }
            }
        }
        // Runs after every drawing branch except the failure return above.
        scope.finish();
    }
    @Override
    public final void reset() {
        // width and height both NaN, packed as float bits
        this.lastSize = 9205357640488583168L;
        this.lastLayoutDirection = null;
        this.cachedPainter = null;
        this.lastShape = null;
        // Invalidation makes the next pass draw again and rebuild the cleared outline.
        CoroutineUtils.invalidate(this);
    }
}
