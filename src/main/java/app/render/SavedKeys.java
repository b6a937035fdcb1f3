package app.render;

/** Names the saved state of a tab screen in ScreenArgs: 0 is the home list. */
public final class SavedKeys {
    public final int screen;

    public SavedKeys(int screen) {
        this.screen = screen;
    }

    @Override
    public String toString() {
        return "screen" + screen;
    }
}
