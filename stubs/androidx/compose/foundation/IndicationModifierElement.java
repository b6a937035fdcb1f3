// Stand-in for androidx.compose.foundation.IndicationModifierElement: draws an indication node's feedback for an interaction source.
package androidx.compose.foundation;

import app.render.DrawModifier;
import app.render.DrawScope;
import app.render.IndicationNode;
import app.render.InteractionSource;
import app.render.Modifier;

/**
 * No equals or hashCode is defined here, so only the same instance counts as equal, unlike
 * Compose, where elements with the same source and indication are equal.
 */
public final class IndicationModifierElement extends Modifier implements DrawModifier {
    public final InteractionSource interactionSource;
    public final IndicationNode indication;

    public IndicationModifierElement(InteractionSource interactionSource, IndicationNode indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }

    @Override
    public void draw(DrawScope scope) {
        indication.drawIndication(scope, interactionSource);
    }
}
