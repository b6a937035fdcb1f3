// Stand-in for androidx.compose.ui.CombinedModifier: two modifier chains, outer then inner.
package app.render;

import java.util.List;
import java.util.Objects;

public final class CombinedModifier extends Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(List<Modifier> out) {
        outer.collect(out);
        inner.collect(out);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && Objects.equals(outer, ((CombinedModifier) other).outer)
                && Objects.equals(inner, ((CombinedModifier) other).inner);
    }

    @Override
    public int hashCode() {
        return outer.hashCode() + 31 * inner.hashCode();
    }

    /**
     * Nested chains print nested here, as [a, [b, c]], while Compose folds every element into one
     * flat list, [a, b, c].
     */
    @Override
    public String toString() {
        return "[" + outer + ", " + inner + "]";
    }
}
