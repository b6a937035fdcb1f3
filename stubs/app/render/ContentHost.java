// Stand-in for the renamed composable that holds one settings pager page: the page's rows in a full-size Column that scrolls vertically.
package app.render;

public final class ContentHost {
    private ContentHost() {
    }

    /** Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { content() }. */
    public static void render(final Link content, Composer composer, int changed) {
        composer.startReplaceGroup(1318437095);
        ScrollState scroll = MathUtils2.rememberScrollState(composer);
        Modifier modifier = MathUtils2.verticalScroll(androidx.compose.foundation.layout.d.c, scroll);
        RowColumnPolicy policy = Columns.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0);
        Layouts.emit(composer, policy, modifier, (c, f) -> {
            content.invoke((Composer) c, changed & 0xE);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
