package app.render;

/**
 * The app's main content as a plain composable, content(changed, composer): the main screen
 * (MainScreen). WidgetContentLambda case 4 calls it as a lambda body, case 0 as its restart.
 */
public final class Contents {
    private Contents() {
    }

    public static void content(int changed, Composer composer) {
        new MainScreen().invoke(composer, changed);
    }
}
