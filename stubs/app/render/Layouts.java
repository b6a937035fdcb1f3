// Stand-in for androidx.compose.ui.layout.LayoutKt.Layout (renamed): emits one layout node with a policy, a modifier and content.
package app.render;

import kotlin.jvm.functions.Function2;

public final class Layouts {
    private Layouts() {
    }

    /**
     * The node emission every layout composable inlines: a reusable node group whose node gets the
     * policy, the locals here, the materialized modifier and the key hash; content composes inside.
     */
    public static void emit(Composer composer, MeasurePolicy policy, Modifier modifier, Function2 content) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocal locals = composer.currentCompositionLocalMap();
        Modifier materialized = ComposedModifier.materialize(composer, modifier != null ? modifier : EmptyModifier.INSTANCE);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ComposeNode.constructor);
        } else {
            composer.useNode();
        }
        Updater.set(policy, composer, ComposeNode.setMeasurePolicy);
        Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
        Updater.set(materialized, composer, ComposeNode.setModifier);
        Updater.set(keyHash, composer, ComposeNode.setCompositeKeyHash);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endNode();
    }
}
