package app.render;

/**
 * GlassPrefs' change counter factory and its cache of the system seed colours (one rgb triple
 * per accent), which createDynamicScheme refreshes at most every 20 seconds.
 */
public final class StateUtils {
    public static int[][] cachedSeeds;
    public static long cachedSeedsTime;

    /** MutableStateFlow(value). */
    public static MutableFlowValue mutableFlowOf(int value) {
        return new MutableFlowValue(value);
    }

    /** The red, green and blue channels of an ARGB colour. */
    public static int[] seedOf(int color) {
        return new int[]{(color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF};
    }
}
