// Stand-in for kotlin.jvm.internal.Intrinsics (renamed): null-safe equality.
package app.render;

public final class EqualityUtil {
    private EqualityUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
