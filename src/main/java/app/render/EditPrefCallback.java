package app.render;

/** A settings row that opens its edit dialog: kind 0 the name, kind 1 the city (the state holds which one is open). */
public final class EditPrefCallback implements ChoiceCallback {
    public final MutableState dialog;
    public final int kind;

    public EditPrefCallback(MutableState dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialog.setValue(kind == 0 ? "name" : "city");
        return Unit.INSTANCE;
    }
}
