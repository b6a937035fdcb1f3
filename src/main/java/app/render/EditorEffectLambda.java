package app.render;

/**
 * Effect bodies of the editor. Kind 20 (DisposableEffect on the lifecycle owner) counts ON_RESUME
 * events into an IntState, so checks that depend on system settings run again on return. Kind 22 is
 * the image picker's result: the picked image's uri is stored as custom_wall and onPick gets -1
 * (that image's backdrop index); nothing happens when the picker is cancelled.
 */
public final class EditorEffectLambda implements ComposableContent {
    private final int kind;
    private final Object first;
    private final Object second;

    public EditorEffectLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 20) {
            final LifecycleTracker lifecycle = ((LifecycleOwner) first).getLifecycleTracker();
            final IntState resumeCount = (IntState) second;
            final LifecycleEventObserver observer = (source, event) -> {
                if (event == LifecycleEvent.ON_RESUME) {
                    resumeCount.setIntValue(resumeCount.getIntValue() + 1);
                }
            };
            lifecycle.addObserver(observer);
            return ((DisposableEffectScope) arg).onDispose(() -> {
                lifecycle.removeObserver(observer);
                return kotlin.Unit.INSTANCE;
            });
        }
        if (arg != null) {
            // The picked image becomes "Your wallpaper" (pref custom_wall), backdrop index -1.
            GlassPrefs.sp.edit().putString("custom_wall", arg.toString()).apply();
            ((ComposableContent) second).invoke(-1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
