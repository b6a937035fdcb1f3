package app.render;

/**
 * Counts the widget update passes that have run to the end since the process started (UpdateJob
 * adds one after each pass), so a caller can tell whether a redraw happened.
 */
public final class RenderCounter {
    public static volatile int value;

    private RenderCounter() {
    }

    static synchronized void increment() {
        value++;
    }
}
