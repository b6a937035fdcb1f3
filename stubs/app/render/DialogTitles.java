// Stand-in for the static title slots of the editor's three AlertDialogs (renamed ah0.g / ah0.c / ah0.k): composable lambdas showing each title.
package app.render;

public final class DialogTitles {
    /** The tap-action URL dialog. */
    public static final Link url = ComposableLambdaKt.composableLambdaInstance(-1357081570, title("Open a link"));
    /** The app picker of the tap action and the app slots. */
    public static final Link appPicker = ComposableLambdaKt.composableLambdaInstance(1454375396, title("Choose an app"));
    /** The save-preset dialog. */
    public static final Link savePreset = ComposableLambdaKt.composableLambdaInstance(-1011520338, title("Save preset"));

    private DialogTitles() {
    }

    private static Function2 title(final String text) {
        return (c, f) -> {
            Composer composer = (Composer) c;
            if ((((Number) f).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ColorConverter.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        0x1FFFE);
            }
            return Unit.INSTANCE;
        };
    }
}
