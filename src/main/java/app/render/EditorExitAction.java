package app.render;

import android.content.Context;

/**
 * Back (kinds 1 and 2) and "Discard" / "Cancel" (kind 0) of the editor screens. A placed widget's edits are
 * stored live, so leaving writes back the look the editor opened with (WidgetEditorKt.saveAndClose)
 * before onClose; a design opened from the app just closes.
 */
public final class EditorExitAction implements ChoiceCallback {
    private final boolean isExisting;
    private final boolean isPin;
    private final Context context;
    private final int widgetId;
    private final LookConfig initialLook;
    private final ComposableContent onClose;
    private final int kind;

    public EditorExitAction(boolean isExisting, boolean isPin, Context context, int widgetId, LookConfig initialLook,
            ComposableContent onClose, int kind) {
        this.isExisting = isExisting;
        this.isPin = isPin;
        this.context = context;
        this.widgetId = widgetId;
        this.initialLook = initialLook;
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WidgetEditorKt.saveAndClose(isExisting, false, context, widgetId, initialLook, onClose);
        return kotlin.Unit.INSTANCE;
    }
}
