package app.render;

import kotlin.Unit;

/**
 * "Start over". The 3-argument form is the card body: one button that puts back the look the
 * editor opened with (disabled look: nothing happens while nothing changed). The 4-argument form
 * is the restart block of WidgetEditorKt.resetSection.
 */
public final class ResetSectionLambda implements Function2 {
    private final LookConfig config;
    private final LookConfig original;
    private final ComposableContent onConfigChange;
    private final int changed;
    private final boolean restart;

    public ResetSectionLambda(ComposableContent onConfigChange, LookConfig original, LookConfig config) {
        this.onConfigChange = onConfigChange;
        this.original = original;
        this.config = config;
        this.changed = 0;
        this.restart = false;
    }

    public ResetSectionLambda(LookConfig config, LookConfig original, ComposableContent onConfigChange, int changed) {
        this.config = config;
        this.original = original;
        this.onConfigChange = onConfigChange;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            WidgetEditorKt.resetSection(config, original, onConfigChange, composer, ComposeFlags.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        ChoiceCallback reset = () -> {
            if (!config.equals(original)) {
                onConfigChange.invoke(original);
            }
            return Unit.INSTANCE;
        };
        ColorUtils.secondaryButton("Undo all changes", reset, null, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
