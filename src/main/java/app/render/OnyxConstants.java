package app.render;

public abstract class OnyxConstants extends ct {
	/**
	 * Always 0, set once in the static initializer.
	 */
	public static final int defaultFlags;

	static {
		defaultFlags = 0;
	}
}
