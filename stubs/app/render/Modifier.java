// Stand-in for androidx.compose.ui.Modifier (renamed; also AnimationSpec, UiModifier, ModifierChain, xq0): an ordered chain of modifier elements.
package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * A modifier is either the empty one (EmptyModifier), one element (a subclass), or two chains joined
 * by then (CombinedModifier). The layout node reads the elements outermost first: layout elements
 * measure and place what follows them, draw elements draw around it, pointer elements take touches.
 */
public abstract class Modifier {

    /** This modifier followed by other (other is inside this one). */
    public Modifier then(Modifier other) {
        if (other == null || other instanceof EmptyModifier) {
            return this;
        }
        return new CombinedModifier(this, other);
    }

    /** then, under the name the renamed callers use. */
    public final Modifier d(Modifier other) {
        return then(other);
    }

    /** Adds the elements of this chain to out, outermost first. */
    public void collect(List<Modifier> out) {
        out.add(this);
    }

    /** The elements of this chain, outermost first. */
    public final List<Modifier> elements() {
        ArrayList<Modifier> out = new ArrayList<>();
        collect(out);
        return out;
    }

    /** True when some element of the chain satisfies the test. */
    public boolean any(kotlin.jvm.functions.Function1<Modifier, Boolean> test) {
        for (Modifier element : elements()) {
            if (test.invoke(element)) {
                return true;
            }
        }
        return false;
    }
}
