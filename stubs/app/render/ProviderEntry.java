// Stand-in for androidx.lifecycle.SavedStateHandle (renamed, as SavedStateBundleProvider reads it): its values holder,
// whose provider saves them. Same library class as StateHandle.
package app.render;

public final class ProviderEntry {
    public final MapHolder holder;

    public ProviderEntry(MapHolder holder) {
        this.holder = holder;
    }
}
