// Stand-in for androidx.lifecycle.SavedStateHandle (renamed, as SavedStateViewModelFactory builds it): its values holder.
package app.render;

public final class StateHandle {
    public MapHolder values;
}
