// Stand-in for androidx.compose.animation.core.AnimationSpecKt and interaction collectors (renamed, merged): tween and collectIs*AsState.
package app.render;

public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** tween(durationMillis, delayMillis, easing); mask bits mark defaults (300 ms, 0, FastOutSlowIn). */
    public static AnimSpec tween(int durationMillis, int delayMillis, Object easing, int mask) {
        return new AnimSpec((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 ? null : easing);
    }

    /** collectIsFocusedAsState: whether source is focused, as state. */
    public static State collectIsActiveAsState(InteractionSource source, Composer composer, int changed) {
        return source != null ? source.focused : StateFactory.mutableStateOf(Boolean.FALSE);
    }

    /** collectIsPressedAsState. */
    public static State collectIsPressedAsState(InteractionSource source, Composer composer, int changed) {
        return source != null ? source.pressed : StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
