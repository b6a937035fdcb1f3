// Stand-in for a Compose pager state restored from its saved page (ValueMapper case 3).
package app.render;

public final class PageState {
    public final int page;

    public PageState(int page) {
        this.page = page;
    }
}
