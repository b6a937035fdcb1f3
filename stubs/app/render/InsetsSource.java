// Stand-in for androidx.compose.foundation.layout.AndroidWindowInsets (renamed; a WindowInsets): one kind of system inset of the host View, in pixels.
package app.render;

import android.view.View;

/** The values come from the host View's WindowInsets (WindowInsetsHolder keeps them current). */
public final class InsetsSource {
    /** The android.view.WindowInsets.Type mask this inset follows. */
    public final int type;
    public final String name;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public InsetsSource(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /** Takes this kind's values from the View's insets. */
    void update(android.view.WindowInsets insets) {
        android.graphics.Insets value = insets.getInsets(type);
        left = value.left;
        top = value.top;
        right = value.right;
        bottom = value.bottom;
    }

    /** Modifier.windowInsetsPadding(this): the content is laid out inside these insets. */
    public Modifier asPadding() {
        return new PaddingElement(this);
    }

    @Override
    public String toString() {
        return name + "(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }

    /** The padding element: it reads the values at each measure, so a new inset shows on the next layout. */
    static final class PaddingElement extends Modifier implements LayoutModifier {
        final InsetsSource insets;

        PaddingElement(InsetsSource insets) {
            this.insets = insets;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
            boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
            final int start = rtl ? insets.right : insets.left;
            final int top = insets.top;
            int horizontal = insets.left + insets.right;
            int vertical = insets.top + insets.bottom;
            final Placeable placeable = measurable.measure(Constraints.offset(c, horizontal, vertical));
            int width = Constraints.constrainWidth(c, placeable.width + horizontal);
            int height = Constraints.constrainHeight(c, placeable.height + vertical);
            return scope.layout(width, height, null, s -> {
                ((PlacementScope) s).place(placeable, start, top);
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PaddingElement && ((PaddingElement) other).insets == insets;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(insets);
        }
    }
}
