/*
 * Operation whose apply step calls builder.n with the writer's current t and a SlotForgetLambda
 * for the given remember manager, then calls builder.G. DEFAULT is built with (0, 0, 3).
 */
package app.render;

public final class ShapeDrawer extends Operation {

	public static final ShapeDrawer DEFAULT = new ShapeDrawer(0, 0, 3);

	public ShapeDrawer(int start, int end, int flags) {
		super(start, end, flags);
	}


	@Override
	public final void a(OperationArgContainer graphics, Applier config, SlotWriter builder, RememberManager shape, OperationErrorContext direction) {
		// n runs before G, so it receives t as it stands before G is called.
		builder.n(builder.t, new SlotForgetLambda(1, shape));

		builder.G();
	}
}
