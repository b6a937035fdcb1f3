// Stand-in for the renamed composable ComposeCallWrapper restarts: a tappable row with a title and a subtitle.
package app.render;

public final class ChoiceContent {
    private ChoiceContent() {
    }

    /**
     * show(source, title, subtitle, color, enabled, onClick): the title in color (the palette's
     * primary text colour when unspecified) over the subtitle in the secondary colour, in a Column
     * filling the width; a tap calls onClick while enabled, and a disabled row is faded to 38%.
     * source is not identified and not drawn.
     */
    public static void show(SourceModel source, final String title, final String subtitle, long color,
            final boolean enabled, ChoiceCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(1020486237);
        ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        long titleColor = color == Colors.UNSPECIFIED ? palette.textPrimary : color;
        final long first = enabled ? titleColor : ColorValue.withAlpha(titleColor, 0.38F);
        final long second = enabled ? palette.textSecondary : ColorValue.withAlpha(palette.textSecondary, 0.38F);
        Modifier base = androidx.compose.foundation.layout.d.a;
        Modifier clickable = onClick != null ? androidx.compose.foundation.a.d(0, null, onClick, base, enabled) : base;
        RowColumnPolicy policy = Columns.columnMeasurePolicy(Arrangement.spacedBy(2.0F), Alignments.Start, composer, 0);
        Layouts.emit(composer, policy, clickable, (c, f) -> {
            Composer inner = (Composer) c;
            ColorConverter.text(title, null, first, Units.sp(15.0F), null, null, 0L, null, 0L,
                    TextLayoutElement.OVERFLOW_ELLIPSIS, true, 1, 1, null, inner, 0, 0, 0x1D7F2);
            if (subtitle != null) {
                ColorConverter.text(subtitle, null, second, Units.sp(12.0F), null, null, 0L, null, 0L,
                        TextLayoutElement.OVERFLOW_ELLIPSIS, true, 2, 1, null, inner, 0, 0, 0x1D7F2);
            }
            return Unit.INSTANCE;
        });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeCallWrapper(source, title, subtitle, color, enabled, onClick, changed);
        }
    }
}
