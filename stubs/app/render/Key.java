// Stand-in for a renamed, R8-merged library class used as a plain keyed object: SettingsHelper.evict takes it as a map
// key and SavedStateViewModelFactory keeps a shared Key(24) instance. The kind selects the merged role.
package app.render;

public class Key {
    public static Key instance;

    public final int type;

    public Key(int type) {
        this.type = type;
    }

    /** The category whose "cat" key is name (R8 merged the category lookup in here). */
    public static WidgetCategory fromName(String name) {
        return WidgetCategories.fromKey(name);
    }

    /** fromName under the name OptionItemContent calls. */
    public static WidgetCategory fromId(String id) {
        return WidgetCategories.fromKey(id);
    }
}
