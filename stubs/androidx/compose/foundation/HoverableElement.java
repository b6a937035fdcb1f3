// Stand-in for androidx.compose.foundation.HoverableElement: reports mouse hover; a touch host has none, so it only marks the chain.
package androidx.compose.foundation;

import app.render.InteractionSource;
import app.render.Modifier;

public final class HoverableElement extends Modifier {
    public final InteractionSource interactionSource;

    public HoverableElement(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }
}
