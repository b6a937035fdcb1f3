// Stand-in for androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet (renamed): reason is the stop reason.
package app.render;

public final class ConstraintUnmet extends ConstraintState {
    public final int reason;

    public ConstraintUnmet(int reason) {
        this.reason = reason;
    }
}
