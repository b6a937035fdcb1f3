package app.render;

/** Names the saved state of the search screen in ScreenArgs. */
public final class SearchKeys {
    @Override
    public String toString() {
        return "search";
    }
}
