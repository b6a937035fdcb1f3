package app.render;

import android.content.Context;

/**
 * Back / close of widgetEditor. For a real widget the live edits are already stored, so leaving
 * writes the look the editor opened with back under "w_<id>" and updates the widget; then onClose.
 */
public final class EditorBackAction implements ChoiceCallback {
    private final boolean isWidget;
    private final boolean startOnDesign;
    private final Context context;
    private final int widgetId;
    private final LookConfig initialConfig;
    private final ComposableContent onClose;
    private final int kind;

    public EditorBackAction(boolean isWidget, boolean startOnDesign, Context context, int widgetId, LookConfig initialConfig,
            ComposableContent onClose, int kind) {
        this.isWidget = isWidget;
        this.startOnDesign = startOnDesign;
        this.context = context;
        this.widgetId = widgetId;
        this.initialConfig = initialConfig;
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WidgetEditorKt.saveAndClose(isWidget, false, context, widgetId, initialConfig, onClose);
        return kotlin.Unit.INSTANCE;
    }
}
