// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider under the name SavedStateBundleProvider casts to.
package app.render;

public interface SavedStateSaver extends SavedStateProvider {
}
