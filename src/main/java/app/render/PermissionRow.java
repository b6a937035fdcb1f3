package app.render;

/**
 * One row of the onboarding card: the icon on a tile of its colour, title and subtitle, and at
 * the end an "Allow" chip that runs onClick while missing (the whole row is tappable then), or a
 * check once granted or set.
 */
public final class PermissionRow {
    private PermissionRow() {
    }

    public static void show(final VectorIcon icon, final String title, final String subtitle, final long color, final boolean missing,
            final Func0 onClick, Composer composer, int changed) {
        final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        composer.startReplaceGroup(-1187654321);
        Modifier row = androidx.compose.foundation.layout.d.a;
        if (missing) {
            row = MainUi.clickable(row, onClick);
        }
        row = androidx.compose.foundation.layout.c.g(row, 4.0f, 8.0f);
        MainUi.row(row, 12.0f, composer, (c, f) -> {
            Composer r = (Composer) c;
            Modifier tile = MainUi.card(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 40.0f), Colors.withAlpha(color, 0.18f), 12.0f);
            MainUi.box(tile, Alignments.Center, r, (c2, f2) -> {
                IconKt.icon(icon, null, androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 22.0f), color, (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            });
            MainUi.column(MainUi.weight(EmptyModifier.INSTANCE, 1.0f), 2.0f, null, r, (c3, f3) -> {
                Composer col = (Composer) c3;
                MainUi.text(title, null, palette.textPrimary, 15.0f, true, 1, col);
                MainUi.text(subtitle, null, palette.textSecondary, 12.0f, false, 2, col);
                return Unit.INSTANCE;
            });
            if (!missing) {
                r.startReplaceGroup(-1187654322);
                IconKt.icon(Support.highlightColors(), "Done", androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 22.0f), palette.accent, r, 0, 0);
                r.endReplaceGroup();
            } else {
                r.startReplaceGroup(-1187654323);
                ColorUtils.chip("Allow", false, onClick, null, r, 0);
                r.endReplaceGroup();
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
