// Stand-in for androidx.compose.ui.Modifier.Companion (renamed; also uq0, StateHolder2, ModifierCompanion): the empty modifier every chain starts from.
package app.render;

import java.util.List;

public final class EmptyModifier extends Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    /** The same instance under the names the renamed callers read. */
    public static final EmptyModifier a = INSTANCE;
    public static final EmptyModifier instance = INSTANCE;
    public static final EmptyModifier CompositeAnimationSpec = INSTANCE;

    private EmptyModifier() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other != null ? other : this;
    }

    @Override
    public void collect(List<Modifier> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
