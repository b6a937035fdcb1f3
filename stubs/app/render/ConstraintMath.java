// Stand-in for androidx.compose.ui.unit.ConstraintsKt (renamed): a size clamped into Constraints.
package app.render;

public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static int constrainWidth(int width, long constraints) {
        return Constraints.constrainWidth(constraints, width);
    }

    public static int constrainHeight(int height, long constraints) {
        return Constraints.constrainHeight(constraints, height);
    }
}
