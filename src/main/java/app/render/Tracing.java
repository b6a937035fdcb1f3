package app.render;

/** Section headers of the settings screens: traceGroup(title) is the small bold title over a group of rows. */
public final class Tracing {
    private Tracing() {
    }

    public static void traceGroup(String title, Composer composer, int changed) {
        ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        MainUi.text(title, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 4.0f, 14.0f, 0.0f, 4.0f, 0), palette.textSecondary,
                13.0f, true, 1, composer);
    }
}
