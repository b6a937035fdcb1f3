/*
 * Implements Callback with a dispatch that ignores every event.
 */
package app.render;

public final class NoOpListener implements Callback {
    @Override
    public final void dispatch(Event event) {
    }
}
