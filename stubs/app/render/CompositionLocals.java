// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals / CompositionLocalsKt (renamed; also o5, jp, kn0): the locals the host provides.
package app.render;

/** The host (ComposeView) provides each of these at the root of its composition. */
public final class CompositionLocals {
    /** LocalContext: the activity. */
    public static final LocalProvider localContext = new LocalProvider(() -> missing("LocalContext"));
    /** LocalConfiguration: android.content.res.Configuration of the host's resources. */
    public static final LocalProvider localConfiguration = new LocalProvider(() -> missing("LocalConfiguration"));
    /** LocalDensity: a Density. */
    public static final LocalProvider Density = new LocalProvider(() -> missing("LocalDensity"));
    /** LocalLayoutDirection: a LayoutDirection. */
    public static final LocalProvider LayoutDirection = new LocalProvider(() -> missing("LocalLayoutDirection"));
    /** LocalLifecycleOwner: the activity (a BaseActivity). */
    public static final LocalProvider localLifecycleOwner = new LocalProvider(() -> missing("LocalLifecycleOwner"));
    /** LocalView: the host view. */
    public static final LocalProvider localView = new LocalProvider(() -> missing("LocalView"));
    /** The local whose value is a Source (ViewModelAction reads it); which Compose local it is was not recovered. */
    public static final LocalProvider LOCAL_SOURCE = new LocalProvider(() -> missing("LocalSource"));

    private CompositionLocals() {
    }

    private static Object missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
