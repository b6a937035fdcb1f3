// Stand-in for androidx.compose.foundation.FocusableElement: makes a component focusable; the stand-in has no key focus, so it only marks the chain.
package androidx.compose.foundation;

import app.render.InteractionSource;
import app.render.Modifier;

public final class FocusableElement extends Modifier {
    public final InteractionSource interactionSource;

    public FocusableElement(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }
}
