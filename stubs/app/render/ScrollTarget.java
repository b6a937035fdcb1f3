// Stand-in for the target handed to ScrollCallback.onScroll (renamed library type; SettingsHelper only passes it through).
package app.render;

public interface ScrollTarget {
}
