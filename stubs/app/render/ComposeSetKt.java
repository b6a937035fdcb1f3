// Stand-in for an R8-merged helper class (renamed): kotlin.collections listOf/setOf, and androidx.core ContextCompat.checkSelfPermission. Its Compose members (set, toSize...) belong to the Compose stand-in; a LocationOn icon.
package app.render;

import android.content.Context;
import android.os.Process;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class ComposeSetKt {
    private ComposeSetKt() {
    }

    /** CollectionsKt.listOf(vararg): a read-only list of the elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** SetsKt.setOf(vararg): a read-only set that keeps the elements' order. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** ArraysKt.toSet: same as setOf. */
    @SafeVarargs
    public static <T> Set<T> toSet(T... elements) {
        return ArraysKt.toSet(elements);
    }

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    private static VectorIcon location;

    /** Icons.Filled.LocationOn, R8-merged here; a plain placeholder shape (a right-pointing triangle). */
    public static VectorIcon locationIcon() {
        if (location == null) {
            location = VectorIconBuilder.placeholder("Filled.LocationOn", new IconPathBuilder().polygon(12.0F, 12.0F, 9.0F, 3, 0.0F));
        }
        return location;
    }

    /** DrawScope.drawOutline(outline, color) (Compose, merged here): fills the outline with color. */
    public static void applyColor(DrawScope scope, Outline outline, long color) {
        scope.drawPath(outline.toPath(), color, 1.0F);
    }

    /** Rect.size (Compose, merged here): the rectangle's width and height, packed as two floats. */
    public static long toSize(OutlineRect rect) {
        float width = rect.right - rect.x;
        float height = rect.bottom - rect.y;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
