// Stand-in for the restart lambda of TextFieldKt.TextFieldLayout (renamed): composes it again with the same arguments.
package app.render;

/**
 * Keeps the exact arguments of one TextFieldLayout call, so the composer can run that layout again
 * by itself when state it read changes.
 */
public final class TextFieldLayoutLambda implements Function2 {
    private final Function2 textField;
    private final SlotFunction3 hint;
    private final Function2 label;
    private final Function2 leading;
    private final Function2 trailing;
    private final Function2 prefix;
    private final Function2 suffix;
    private final boolean singleLine;
    private final float animationProgress;
    private final ComposableContent onLabelMeasured;
    private final Link container;
    private final Function2 supporting;
    private final PaddingValues paddingValues;
    /**
     * changed and changed1 are the two flag words of the original call, and both are replayed on
     * the restart.
     */
    private final int changed;
    private final int changed1;

    public TextFieldLayoutLambda(Function2 textField, SlotFunction3 hint, Function2 label, Function2 leading,
            Function2 trailing, Function2 prefix, Function2 suffix, boolean singleLine, float animationProgress,
            ComposableContent onLabelMeasured, Link container, Function2 supporting, PaddingValues paddingValues,
            int changed, int changed1) {
        this.textField = textField;
        this.hint = hint;
        this.label = label;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.animationProgress = animationProgress;
        this.onLabelMeasured = onLabelMeasured;
        this.container = container;
        this.supporting = supporting;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is ignored, and changed | 1 sets bit 0 so the re-run does not skip.
        // Unlike the decoration box lambda, no default mask is passed.
        TextFieldKt.TextFieldLayout(textField, hint, label, leading, trailing, prefix, suffix, singleLine,
                animationProgress, onLabelMeasured, container, supporting, paddingValues, (Composer) composer,
                ComposeFlags.updateChangedFlags(changed | 1), ComposeFlags.updateChangedFlags(changed1));
        // The Function2 contract needs a return value, and Unit is what a composable lambda
        // returns.
        return Unit.INSTANCE;
    }
}
