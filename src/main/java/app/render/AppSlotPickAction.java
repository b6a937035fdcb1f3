package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * An app picked for one app slot of the widget: its package becomes the slot's override in the
 * look's apps (through WidgetEditorKt.applyAppLabels), and the picker closes.
 */
public final class AppSlotPickAction implements ComposableContent {
    private final ArrayList labels;
    private final int index;
    private final LookConfig config;
    private final List elements;
    private final ComposableContent onConfigChange;
    private final MutableState pickingIndex;

    public AppSlotPickAction(ArrayList labels, int index, LookConfig config, List elements, ComposableContent onConfigChange,
            MutableState pickingIndex) {
        this.labels = labels;
        this.index = index;
        this.config = config;
        this.elements = elements;
        this.onConfigChange = onConfigChange;
        this.pickingIndex = pickingIndex;
    }

    @Override
    public final Object invoke(Object packageName) {
        ArrayList updated = new ArrayList(labels);
        if (index >= 0 && index < updated.size()) {
            updated.set(index, (String) packageName);
        }
        WidgetEditorKt.applyAppLabels(config, elements, onConfigChange, updated);
        pickingIndex.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
