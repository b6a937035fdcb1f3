/*
 * Holds one static long, set once at class load from Color2.BLACK.
 */
package app.render;

public abstract class Timing {
    public static final long frameIntervalNanos;

    static {
        frameIntervalNanos = Color2.BLACK;
    }
}
