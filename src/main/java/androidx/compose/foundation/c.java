package androidx.compose.foundation;

import app.render.AnimationSpec;
import app.render.CacheConfig;
import app.render.DefaultStyleProvider;
import app.render.IndicationCache;
import app.render.IndicationNode;
import app.render.IndicationNodeElement;
import app.render.InteractionSource;
import app.render.NodeFactory;

public abstract class c {
    public static final IndicationCache a;

    static {
        // A single shared cache for the whole process, created once when the class loads.
        a = new IndicationCache(new CacheConfig(10));
    }

    /**
     * A null provider returns the receiver unchanged. An IndicationNode gets its own element, and
     * any other provider is wrapped in a NodeFactory.
     */
    public static final AnimationSpec a(AnimationSpec animationSpec, InteractionSource interactionSource, DefaultStyleProvider defaultStyleProvider) {
        if (defaultStyleProvider == null) {
            return animationSpec;
        }
        if (defaultStyleProvider instanceof IndicationNode) {
            return animationSpec.d(new IndicationModifierElement(interactionSource, (IndicationNode) defaultStyleProvider));
        }
        return animationSpec.d(new IndicationNodeElement(new NodeFactory(1, defaultStyleProvider, interactionSource)));
    }
}
