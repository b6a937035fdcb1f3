package app.render;

import java.util.HashMap;

/**
 * The app's navigation and the state its tab screens keep while they are not shown: the tab on
 * show, the design open in the editor (null when none), and per screen the list scroll states
 * and small values (query, category...) that survive a tab switch, kept in memory as
 * rememberSaveable keeps them.
 */
public final class ScreenArgs {
    public static final int HOME = 0;
    public static final int SEARCH = 1;
    public static final int WALLPAPERS = 2;
    public static final int SETTINGS = 3;

    /** The tab on show, an Integer. */
    public final MutableState tab = StateFactory.mutableStateOf(HOME);
    /** The id of the design open in the editor, or null. */
    public final MutableState editing = StateFactory.mutableStateOf(null);
    private final HashMap<String, Object> saved = new HashMap<>();

    /** The list scroll state keys' screen keeps under name, made on first use. */
    public LazyState getState(Object keys, String name) {
        String key = keys + "/" + name;
        Object state = saved.get(key);
        if (state == null) {
            state = new LazyState();
            saved.put(key, state);
        }
        return (LazyState) state;
    }

    /** The value keys' screen keeps under name, starting at initial. */
    public MutableState getStringState(Object keys, String name, Object initial) {
        String key = keys + "/" + name;
        Object state = saved.get(key);
        if (state == null) {
            state = StateFactory.mutableStateOf(initial);
            saved.put(key, state);
        }
        return (MutableState) state;
    }

    public int currentTab() {
        return ((Integer) tab.getValue()).intValue();
    }

    public void selectTab(int index) {
        tab.setValue(index);
    }

    /** Opens the editor on a design; it covers the tabs until closed. */
    public void openEditor(String designId) {
        GlassPrefs.addRecent(designId);
        editing.setValue(designId);
    }

    public void closeEditor() {
        editing.setValue(null);
    }

    /** Back: closes the editor, else returns to Home. False when already on Home. */
    public boolean back() {
        if (editing.getValue() != null) {
            closeEditor();
            return true;
        }
        if (currentTab() != HOME) {
            selectTab(HOME);
            return true;
        }
        return false;
    }
}
