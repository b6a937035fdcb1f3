package app.render;

public final class ShapeDrawer extends ky0 {

	/**
	 * Shared instance with start 0, end 0 and flags 3.
	 */
	public static final ShapeDrawer DEFAULT = new ShapeDrawer(0, 0, 3);

	public ShapeDrawer(int start, int end, int flags) {
		super(start, end, flags);
	}


	@Override
	public final void a(g80 graphics, pc config, bj1 builder, d81 shape, ly0 direction) {
		builder.n(builder.t, new n7(1, shape));

		builder.G();
	}
}
