// Stand-in for kotlin.jvm.internal.Intrinsics (renamed): null-safe equality.
package app.render;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
