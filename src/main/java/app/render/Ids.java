package app.render;

/**
 * Page ids that intents name. MainActivity reads a when the intent asks for page=pro (and
 * ConfigureActivity reads it too); the read is all that is left of that navigation, so the app
 * opens on its usual page.
 */
public final class Ids {
    /** The Pro page: the Settings tab, where the Pro actions are. */
    public static final int a = ScreenArgs.SETTINGS;

    private Ids() {
    }
}
