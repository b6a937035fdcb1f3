/*
 * Holds defaultFlags, an int constant set to zero in a static initializer.
 */
package app.render;

public abstract class OnyxConstants extends ConstantsBase {
	public static final int defaultFlags;

	static {
		defaultFlags = 0;
	}
}
