package app.render;

import kotlin.Unit;

/**
 * Slots of the editor's AlertDialogs that need one state: kind 1 the preset name field and kind 4
 * the link field (each edits its text state); kinds 2 and 3 the "Cancel" buttons of the
 * save-preset and link dialogs (each closes its dialog).
 */
public final class DialogSlotContent implements Function2 {
    private final MutableState state;
    private final int kind;

    public DialogSlotContent(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 2 || kind == 3) {
            ColorUtils.secondaryButton("Cancel", () -> {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, composer, 0, 4);
        } else {
            ComposableContent onValueChange = value -> {
                state.setValue(kind == 1 ? kotlin.text.StringsKt.take((String) value, 24) : value);
                return Unit.INSTANCE;
            };
            SlotContent label = new WidgetContentLambda(kind == 1 ? 21 : 25, (byte) 0)::invoke;
            // One line, full width, labelled "My look" or "example.com"; every other argument takes its default.
            TextFieldKt.TextFieldDecorationBox((String) state.getValue(), onValueChange, androidx.compose.foundation.layout.d.a, false,
                    null, label, null, null, null, null, null, true, 0, 0, null, null, composer, 384, 12582912, 8257464);
        }
        return Unit.INSTANCE;
    }
}
