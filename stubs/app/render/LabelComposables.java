// Stand-in for the renamed composable that LabelComposable calls: a tappable label, its decoration then its text in a Row.
package app.render;

public final class LabelComposables {
    private LabelComposables() {
    }

    /**
     * Label(text, scope, modifier, decoration, onClick): a Row, centred vertically with 8 dp between
     * children, holding decoration (given the Row's scope) and then text in the palette's primary
     * text colour; a tap calls onClick when there is one.
     */
    public static void Label(String text, LabelScope scope, Modifier modifier, final SlotFunction3 decoration,
            ChoiceCallback onClick, Composer composer, int changed) {
        composer.startReplaceGroup(-1969343190);
        Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Modifier clickable = onClick != null ? androidx.compose.foundation.a.d(15, null, onClick, base, false) : base;
        final long color = ((ThemeColors) composer.consume(ThemeLocals.localPalette)).textPrimary;
        RowColumnPolicy policy = Rows.rowMeasurePolicy(Arrangement.spacedBy(8.0F), Alignments.CenterVertically, composer, 0);
        Layouts.emit(composer, policy, clickable, (c, f) -> {
            Composer inner = (Composer) c;
            if (decoration != null) {
                decoration.invoke(RowScopeInstance.INSTANCE, inner, 0);
            }
            ColorConverter.text(text, null, color, Units.sp(14.0F), null, null, 0L, null, 0L,
                    TextLayoutElement.OVERFLOW_ELLIPSIS, true, 1, 1, null, inner, 0, 0, 0x1D7F2);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
