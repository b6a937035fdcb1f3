package app.render;

/** The Day/Night toggle of the live preview: reports the opposite of isNight. */
public final class NightToggleAction implements ChoiceCallback {
    private final ComposableContent onNightChange;
    private final boolean isNight;
    private final int kind;

    public NightToggleAction(ComposableContent onNightChange, boolean isNight, int kind) {
        this.onNightChange = onNightChange;
        this.isNight = isNight;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        onNightChange.invoke(!isNight);
        return kotlin.Unit.INSTANCE;
    }
}
