// Stand-in for kotlin.jvm.internal.Intrinsics (renamed): null-safe equality and the lateinit failure, under the names the callers use.
package app.render;

import android.content.Context;
import android.os.Process;

public final class Objects2 {
    private Objects2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean h(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equalsTo(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equalsValue(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Compose animation's AnimationVector.copy() (AnimationVectorsKt, filed here): a new vector with the same values. */
    public static ValueAnimator copy(ValueAnimator vector) {
        ValueAnimator copy = vector.copy();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.update(vector.valueAt(i), i);
        }
        return copy;
    }

    /**
     * The trailing slot of the "Your name", "City" and "Allow alarms" setting rows (ComposableSingletons lambdas the
     * renaming filed here): a chevron in the tertiary text colour, saying the row opens something.
     */
    public static final Function2 NAME_TRANSFORM = Objects2::chevron;
    public static final Function2 CITY_TRANSFORM = Objects2::chevron;
    public static final Function2 ALARMS_TRANSFORM = Objects2::chevron;

    private static Object chevron(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        MainUi.text("\u203a", null, palette.textTertiary, 22.0f, false, 1, composer);
        return Unit.INSTANCE;
    }

    /** MutableSharedFlow(0, capacity, overflow) of kotlinx.coroutines.flow (merged here by R8): an empty shared buffer. */
    public static InputChannel createChannel(int capacity, kotlinx.coroutines.channels.BufferOverflow overflow) {
        return new InputChannelImpl(capacity, overflow);
    }
}
