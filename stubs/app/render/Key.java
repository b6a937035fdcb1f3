// Stand-in for a renamed, R8-merged library class used as a plain keyed object: SettingsHelper.evict takes it as a map
// key and SavedStateViewModelFactory keeps a shared Key(24) instance. The kind selects the merged role.
package app.render;

public class Key {
    public static Key instance;

    public final int type;

    public Key(int type) {
        this.type = type;
    }
}
