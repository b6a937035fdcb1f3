/*
 * Sets a view's pointer icon. A SystemPointer supplies its own icon type, and any other
 * PointerType uses type 1000, Android's default arrow. The view is left unchanged when its current
 * icon already equals the chosen one.
 */
package app.render;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconSetter {
    public static final PointerIconSetter INSTANCE = new PointerIconSetter();

    public final void updatePointerIcon(View view, PointerType pointerType) {
        Context context = view.getContext();
        PointerIcon systemIcon = pointerType instanceof SystemPointer ? PointerIcon.getSystemIcon(context, ((SystemPointer) pointerType).iconType) : PointerIcon.getSystemIcon(context, 1000);
        if (Objects2.equal(view.getPointerIcon(), systemIcon)) {
            return;
        }
        view.setPointerIcon(systemIcon);
    }
}
