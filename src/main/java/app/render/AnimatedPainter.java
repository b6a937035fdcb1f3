/*
 * Draws a vector image through a VectorComponent, applying the alpha and optional color filter
 * that the painter framework sets on it. The constructor gives the component a PainterInvalidator
 * tied to this painter. The intrinsic size comes from the packed size held in the time state. Each
 * onDraw ends by copying the clock's current value into lastFrame.
 */
package app.render;

public final class AnimatedPainter extends Painter {
	public final VectorComponent drawer;
	public final IntState clock;
	public final MutableState time;
	public final MutableState visible;
	public float alpha;
	public int lastFrame;
	public ColorFilterHolder animation;

	public AnimatedPainter(VectorIcon animation) {
		this.time = StateFactory.mutableStateOf((Object) new PackedSize(0L));
		this.visible = StateFactory.mutableStateOf((Object) Boolean.FALSE);
		VectorComponent drawer = new VectorComponent(animation);
		PainterInvalidator callback = new PainterInvalidator(this);
		drawer.f = callback;
		this.drawer = drawer;
		this.clock = StateFactory.mutableIntStateOf(0);
		this.alpha = 1.0f;
		// The clock starts at 0, so -1 differs from the clock until the first draw completes.
		this.lastFrame = -1;
	}

	@Override
	public final void setAlpha(float f) {
		this.alpha = f;
	}

	@Override
	public final void setColorFilter(ColorFilterHolder colorFilter) {
		this.animation = colorFilter;
	}

	@Override
	public final long getIntrinsicSize() {
		return ((PackedSize)this.time.getValue()).packed;
	}

	@Override
	public final void onDraw(DrawScope scope) {

		DrawInfo canvasScope = scope.info;
		ColorFilterHolder animation = this.animation;
		VectorComponent drawer = this.drawer;
		// A filter given through setColorFilter takes precedence; only when none is set does the
		// component's own intrinsic filter apply.
		if (animation == null) {
			animation = (ColorFilterHolder) drawer.intrinsicColorFilter.getValue();
		}
		// Mirror horizontally when drawing right-to-left
		if (((Boolean) this.visible.getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
			long sizeOfCanvas = canvasScope.getSize();
			android.graphics.Canvas layer = scope.getCanvas();
			int layerCount = layer.save();
			try {
				// Scaling x by -1 around the canvas center mirrors it in place; for a width of 100
				// the pivot is 50, so x = 10 lands at 90.
				layer.scale(-1.0f, 1.0f, Painter.width(sizeOfCanvas) / 2.0f, Painter.height(sizeOfCanvas) / 2.0f);
				drawer.e(scope, this.alpha, animation);
			} finally {
				// Restoring in finally removes the mirror transform even if drawing throws, so
				// later drawing on this canvas is not flipped.
				layer.restoreToCount(layerCount);
			}
		} else {
			drawer.e(scope, this.alpha, animation);
		}
		this.lastFrame = this.clock.getIntValue();
	}
}
