// Stand-in for androidx.work.impl.constraints.OnConstraintsStateChangedListener (renamed): told whether a work spec's
// constraints are met.
package app.render;

public interface ConstraintListener {
    void onConstraintChanged(WorkSpec workSpec, ConstraintState state);
}
