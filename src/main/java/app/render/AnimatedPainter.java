package app.render;

public final class AnimatedPainter extends sz0 {
	public final sx1 drawer;
	public final e01 clock;
	public final h01 time;
	public final h01 visible;
	public float alpha;
	public int lastFrame;
	public tf animation;

	/**
	 * Starts with time 0, visible false, alpha 1 and lastFrame -1 until e first draws.
	 */
	public AnimatedPainter(aa0 animation) {
		this.time = th0.r((Object) new zh1(0L));
		this.visible = th0.r((Object) Boolean.FALSE);
		sx1 drawer = new sx1(animation);
		x7 callback = new x7(19, this);
		drawer.f = callback;
		this.drawer = drawer;
		this.clock = new e01(0);
		this.alpha = 1.0f;
		this.lastFrame = -1;
	}

	@Override
	public final void a(float f) {
		this.alpha = f;
	}

	@Override
	public final void b(tf colorFilter) {
		this.animation = colorFilter;
	}

	@Override
	public final long d() {
		return ((zh1)this.time.getValue()).a;
	}

	@Override
	public final void e(ti0 scope) {

		oj canvasScope = scope.d;
		tf animation = this.animation;
		sx1 drawer = this.drawer;
		// A filter set through b takes precedence over the drawer's own value.
		if (animation == null) {
			animation = (tf) drawer.g.getValue();
		}
		// Mirror horizontally when drawing right-to-left
		if (((Boolean) this.visible.getValue()).booleanValue() && scope.getLayoutDirection() == ai0.Rtl) {
			long sizeOfCanvas = canvasScope.W();
			ec layer = canvasScope.e;
			long layerCount = layer.l();
			layer.h().o();
			// Restoring in finally keeps the canvas from staying mirrored if drawing throws.
			try {
				((d2) layer.a).k(-1.0f, 1.0f, sizeOfCanvas);
				drawer.e(scope, this.alpha, animation);
			} finally {
				layer.h().m();
				layer.x(layerCount);
			}
		} else {
			drawer.e(scope, this.alpha, animation);
		}
		this.lastFrame = this.clock.h();
	}
}
