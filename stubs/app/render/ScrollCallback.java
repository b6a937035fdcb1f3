// Stand-in for a renamed library scroll callback: told the item count and scroll offset of a target.
package app.render;

public interface ScrollCallback {
    void onScroll(ScrollTarget target, int itemCount, int scrollOffset);
}
