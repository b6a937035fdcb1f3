package app.render;

/**
 * Called once when a widget refresh launched through WidgetUpdater.launchUpdate has finished,
 * whether or not it succeeded. Implementations finish the broadcast that started the refresh.
 */
public interface CompletionCallback {
    void onComplete();
}
