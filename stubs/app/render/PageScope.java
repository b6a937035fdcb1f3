// Stand-in for androidx.compose.foundation.pager.PagerScopeImpl (renamed): the receiver of a pager page's content.
package app.render;

public final class PageScope {
    public static final PageScope INSTANCE = new PageScope();

    private PageScope() {
    }
}
