package app.render;

import kotlin.Unit;

/**
 * LaunchedEffect body of widgetEditor, keyed on the design id: the design opened in the editor
 * goes to the front of the recent designs. It completes without suspending.
 */
public final class DesignLoadEffect implements Function2 {
    private final ComplicationLayout design;
    private final int kind;

    public DesignLoadEffect(ComplicationLayout design, Object continuation, int kind) {
        this.design = design;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GlassPrefs.addRecent(design.name);
        return Unit.INSTANCE;
    }
}
