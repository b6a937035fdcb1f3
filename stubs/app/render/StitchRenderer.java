// Stand-in for a renamed material3 button composable (StitchSlotContent kind 0 restarts it): its content in a clickable Row.
package app.render;

public final class StitchRenderer {
    /** Minimum button size in dp. */
    public static final float MIN_WIDTH = 58.0F;
    public static final float MIN_HEIGHT = 40.0F;

    private StitchRenderer() {
    }

    /**
     * Button(onClick, modifier, enabled, ..., content): content in a Row at least 58 x 40 dp,
     * centred both ways; a tap calls onClick while enabled. The style arguments (shape, colors,
     * elevation, padding: HintText, SourceCallback, the null one, ChangeHandler) are not identified,
     * so the row takes the defaults of the surrounding layout.
     */
    public static void render(final ChoiceCallback onClick, final Modifier modifier, final boolean enabled,
            final HintText shape, final SourceCallback colors, final ArrayUtils elevation, final ChangeHandler padding,
            final SlotFunction3 content, Composer composer, final int changed) {
        composer.startRestartGroup(-1418437019);
        Modifier base = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.widthIn(
                modifier != null ? modifier : EmptyModifier.INSTANCE, MIN_WIDTH, 0.0F, 2), MIN_HEIGHT, 0.0F, 2);
        Modifier clickable = androidx.compose.foundation.a.d(0, null, onClick, base, enabled);
        RowColumnPolicy policy = Rows.rowMeasurePolicy(Arrangement.Center, Alignments.CenterVertically, composer, 0);
        Layouts.emit(composer, policy, clickable, (c, f) -> {
            content.invoke(RowScopeInstance.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StitchSlotContent(onClick, modifier, enabled, shape, colors, elevation, padding, content,
                    changed);
        }
    }
}
