// Stand-in for androidx.work.impl.constraints.ConstraintsState (renamed): met, or not met for a stop reason.
package app.render;

public abstract class ConstraintState {
}
