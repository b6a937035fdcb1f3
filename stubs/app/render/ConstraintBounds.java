// Stand-in for androidx.compose.ui.unit.Constraints' getters (renamed; the same as Constraints.minWidth/minHeight).
package app.render;

public final class ConstraintBounds {
    private ConstraintBounds() {
    }

    public static int minWidth(long constraints) {
        return Constraints.minWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return Constraints.minHeight(constraints);
    }
}
