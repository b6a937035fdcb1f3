// Stand-in for androidx.work.impl.constraints.ConstraintsState.ConstraintsMet (renamed).
package app.render;

public final class ConstraintMet extends ConstraintState {
    public static final ConstraintMet INSTANCE = new ConstraintMet();

    private ConstraintMet() {
    }
}
