/*
 * Holds a composition-local provider whose default comes from DefaultIndication::instance, and a
 * helper that attaches an indication to a modifier.
 */
package androidx.compose.foundation;

import app.render.Modifier;
import app.render.DefaultIndication;
import app.render.DefaultStyleProvider;
import app.render.LocalProvider;
import app.render.IndicationNode;
import app.render.IndicationNodeElement;
import app.render.InteractionSource;
import app.render.NodeFactory;

public abstract class c {
    public static final LocalProvider a;

    static {
        a = new LocalProvider(DefaultIndication::instance);
    }

    /**
     * Null returns the modifier unchanged, and an IndicationNode gets its own element. Any other
     * provider is wrapped in a NodeFactory built with the constant 1 and the interaction source.
     */
    public static final Modifier a(Modifier animationSpec, InteractionSource interactionSource, DefaultStyleProvider defaultStyleProvider) {
        if (defaultStyleProvider == null) {
            return animationSpec;
        }
        if (defaultStyleProvider instanceof IndicationNode) {
            return animationSpec.d(new IndicationModifierElement(interactionSource, (IndicationNode) defaultStyleProvider));
        }
        return animationSpec.d(new IndicationNodeElement(new NodeFactory(1, defaultStyleProvider, interactionSource)));
    }
}
