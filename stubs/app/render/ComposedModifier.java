// Stand-in for androidx.compose.ui.ComposedModifier / ComposedModifierKt (renamed): a modifier made in composition, and materialize, which makes it.
package app.render;

import java.util.List;

import kotlin.jvm.functions.Function3;

/** factory(EmptyModifier, composer, 0) gives the modifier; it is made where the layout is emitted. */
public final class ComposedModifier extends Modifier {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }

    /** Modifier.composed { }: modifier followed by the composed part. */
    public static Modifier composed(Modifier modifier, Function3 factory) {
        return modifier.then(new ComposedModifier(factory));
    }

    /** Replaces each composed element by what its factory makes here, in its own group. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        if (modifier == null) {
            return EmptyModifier.INSTANCE;
        }
        List<Modifier> elements = modifier.elements();
        boolean any = false;
        for (Modifier element : elements) {
            if (element instanceof ComposedModifier) {
                any = true;
                break;
            }
        }
        if (!any) {
            return modifier;
        }
        composer.startReplaceGroup(1219399079);
        Modifier result = EmptyModifier.INSTANCE;
        for (Modifier element : elements) {
            if (element instanceof ComposedModifier) {
                composer.startReplaceGroup(-1790596922);
                Modifier made = (Modifier) ((ComposedModifier) element).factory.invoke(EmptyModifier.INSTANCE, composer, 0);
                result = result.then(materialize(composer, made));
                composer.endReplaceGroup();
            } else {
                result = result.then(element);
            }
        }
        composer.endReplaceGroup();
        return result;
    }
}
