/*
 * Scrolling capability for a semantics source. It must attach to a ScrollHost, and by default it
 * reports enabled with no scrolling in either direction.
 */
package app.render;

public interface Interactive extends SemanticsSource {
    void attach(ScrollHost host);

    default boolean canScrollBackward() {
        return false;
    }

    default boolean canScrollForward() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }
}
