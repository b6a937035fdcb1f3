// Stand-in for androidx.compose.ui.graphics.vector.VectorComponent (renamed; also sx1): the drawable form of a vector image that
// a vector painter draws, with the callback it runs when the image changes.
package app.render;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class VectorComponent {
    public final VectorIcon root;
    /**
     * invalidateCallback, under the name the caller sets: run when the image changes so the painter draws again. A
     * VectorIcon never changes after it is built, so nothing runs it here.
     */
    public ChoiceCallback f;
    /** The image's own tint as a ColorFilterHolder (intrinsicColorFilter), null when it has none. */
    public final MutableState intrinsicColorFilter;

    public VectorComponent(VectorIcon root) {
        this.root = root;
        ColorFilterHolder tint = null;
        if (Colors.isSpecified(root.tintColor)) {
            tint = new ColorFilterHolder(new PorterDuffColorFilter(Colors.toArgb(root.tintColor), PorterDuff.Mode.SRC_IN));
        }
        this.intrinsicColorFilter = StateFactory.mutableStateOf(tint);
    }

    /** draw(scope, alpha, colorFilter), under the name the caller uses: the image scaled into the scope's size. */
    public void e(DrawScope scope, float alpha, ColorFilterHolder colorFilter) {
        root.draw(scope.getCanvas(), scope.width, scope.height, alpha, colorFilter != null ? colorFilter.nativeFilter : null,
                false);
    }
}
