// Stand-in for kotlin.jvm.internal.Intrinsics (renamed), plus the DELETED marker of androidx.collection's sparse arrays.
package app.render;

public final class Intrinsics {
    /** Marks a removed slot in SparseLongObjectArray until the next compaction. */
    public static final Object DELETED = new Object();

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
