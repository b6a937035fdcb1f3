package app.render;

/** Back / close of the presets screen (kind 2): calls onClose. */
public final class CloseAction implements ChoiceCallback {
    private final ChoiceCallback onClose;
    private final int kind;

    public CloseAction(ChoiceCallback onClose, int kind) {
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        onClose.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
