// Stand-in for an R8-merged holder of Compose helpers (renamed): the null check a class initializer makes on a lambda singleton, and a Row around one composable lambda.
package app.render;

public final class ComposeKit {
    private ComposeKit() {
    }

    /** Checks the value a static initializer is about to use (Intrinsics.checkNotNull). */
    public static void init(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Row(verticalAlignment = CenterVertically, spacedBy(10.dp)) { content() }: the children side by side. */
    public static void renderGroup(final Link content, Composer composer, int changed) {
        composer.startReplaceGroup(-1457318220);
        RowColumnPolicy policy = Rows.rowMeasurePolicy(Arrangement.spacedBy(10.0F), Alignments.CenterVertically, composer, 0);
        Layouts.emit(composer, policy, EmptyModifier.INSTANCE, (c, f) -> {
            content.invoke((Composer) c, changed & 0xE);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
