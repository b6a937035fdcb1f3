package app.render;

import android.content.Context;

/**
 * "Apply" / "Place widget": stores the edited look under "w_<id>", updates that widget and closes
 * (WidgetEditorKt.saveAndClose).
 */
public final class ApplyAction implements ChoiceCallback {
    private final Context context;
    private final ComplicationLayout design;
    private final boolean isExisting;
    private final int widgetId;
    private final ComposableContent onClose;
    private final MutableState lookState;

    public ApplyAction(Context context, ComplicationLayout design, boolean isExisting, int widgetId, ComposableContent onClose,
            MutableState lookState) {
        this.context = context;
        this.design = design;
        this.isExisting = isExisting;
        this.widgetId = widgetId;
        this.onClose = onClose;
        this.lookState = lookState;
    }

    @Override
    public final Object invoke() {
        WidgetEditorKt.saveAndClose(isExisting, false, context, widgetId, (LookConfig) lookState.getValue(), onClose);
        return kotlin.Unit.INSTANCE;
    }
}
