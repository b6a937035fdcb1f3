// Stand-in for the static title slots of the editor's three AlertDialogs (renamed ah0.g / ah0.c / ah0.k): the title singletons of WidgetContentLambda.
package app.render;

public final class DialogTitles {
    /** The tap-action URL dialog. */
    public static final Link url = ComposableLambdaKt.composableLambdaInstance(-1357081570, new WidgetContentLambda(24, (byte) 0));
    /** The app picker of the tap action and the app slots. */
    public static final Link appPicker = ComposableLambdaKt.composableLambdaInstance(1454375396, new WidgetContentLambda(22, (byte) 0));
    /** The save-preset dialog. */
    public static final Link savePreset = ComposableLambdaKt.composableLambdaInstance(-1011520338, new WidgetContentLambda(20, (byte) 0));

    private DialogTitles() {
    }
}
