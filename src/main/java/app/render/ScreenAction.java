package app.render;

/** A navigation click on the main screens: kinds 0 to 3 show that tab, 4 goes back. */
public final class ScreenAction implements ChoiceCallback {
    public final ScreenArgs screenArgs;
    public final int kind;

    public ScreenAction(ScreenArgs screenArgs, int kind) {
        this.screenArgs = screenArgs;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            screenArgs.back();
        } else {
            screenArgs.selectTab(kind);
        }
        return Unit.INSTANCE;
    }
}
