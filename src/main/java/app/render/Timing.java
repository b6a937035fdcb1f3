package app.render;

public abstract class Timing {
    /**
     * Assigned once during class initialisation and never changed afterwards.
     */
    public static final long frameIntervalNanos;

    static {
        int companion = Color2.Companion;
        frameIntervalNanos = Color2.BLACK;
    }
}
