// Stand-in for androidx.compose.foundation.layout.SizeKt (renamed; its class name is the one callers import): fill, size, width, height.
package androidx.compose.foundation.layout;

import app.render.EmptyModifier;
import app.render.Modifier;

public abstract class d {
    /** fillMaxWidth(). */
    public static final FillElement a = new FillElement(0, 1.0F);
    /** fillMaxSize(). */
    public static final FillElement c = new FillElement(2, 1.0F);
    /** fillMaxHeight(). */
    public static final FillElement e = new FillElement(1, 1.0F);

    private static final float NONE = Float.NaN;

    /** height(dp). */
    public static Modifier b(Modifier modifier, float height) {
        return modifier.then(new SizeElement(NONE, height, NONE, height, true));
    }

    /** heightIn(min, max); mask bit 0 leaves min unspecified, bit 1 max. */
    public static Modifier d(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement(NONE, (mask & 1) != 0 ? NONE : min, NONE, (mask & 2) != 0 ? NONE : max, true));
    }

    /** size(dp). */
    public static Modifier g(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true));
    }

    /** size(width, height). */
    public static Modifier h(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height, true));
    }

    /** Modifier.width(dp). */
    public static Modifier k(float width) {
        return EmptyModifier.INSTANCE.then(new SizeElement(width, NONE, width, NONE, true));
    }

    /** width(dp). */
    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, NONE, width, NONE, true));
    }

    /** widthIn(min, max); mask bit 0 leaves min unspecified, bit 1 max. */
    public static Modifier widthIn(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement((mask & 1) != 0 ? NONE : min, NONE, (mask & 2) != 0 ? NONE : max, NONE, true));
    }

    /** wrapContentHeight(): content vertically centred where the minimum is taller. */
    public static Modifier l(Modifier modifier) {
        return modifier.then(new WrapContentElement(1, 0.0F, 0.0F));
    }

    /** wrapContentSize(): content centred. */
    public static Modifier wrapContentSize(Modifier modifier) {
        return modifier.then(new WrapContentElement(2, 0.0F, 0.0F));
    }
}
