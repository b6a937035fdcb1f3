// Stand-in for androidx.compose.material3.AndroidAlertDialog_androidKt.AlertDialog (renamed; also h5.a): the M3 alert dialog.
package app.render;

public final class AlertDialogs {
    /** AlertDialog's ButtonsMainAxisSpacing and ButtonsCrossAxisSpacing, in dp. */
    public static final float BUTTONS_MAIN_AXIS_SPACING = 8.0F;
    public static final float BUTTONS_CROSS_AXIS_SPACING = 12.0F;

    private AlertDialogs() {
    }

    /**
     * AlertDialogFlowRow(mainAxisSpacing, crossAxisSpacing, content): the dialog's buttons at the end of a
     * full-width row, mainAxisSpacing apart. The stand-in keeps them on one line, so crossAxisSpacing (the gap
     * between wrapped lines) is not used.
     */
    public static void buttonsFlowRow(float mainAxisSpacing, float crossAxisSpacing, Function2 content,
            Composer composer, int changed) {
        Layouts.emit(composer, RowColumnPolicy.row(Arrangement.spacedBy(mainAxisSpacing, 1.0F),
                Alignments.CenterVertically), androidx.compose.foundation.layout.d.a, content);
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
     * containerColor, iconContentColor, titleContentColor, textContentColor, properties): a card
     * (28 dp corners, 24 dp padding) with the title (24 sp), the text (14 sp) and the buttons at its
     * end, in a Dialog over the content. defaults bits (AlertDialog's order, icon at 4): 2 modifier,
     * 3 dismissButton, 7 shape, 8 containerColor, 10 titleContentColor, 11 textContentColor, 13 properties.
     */
    public static void alertDialog(ChoiceCallback onDismissRequest, final Function2 confirmButton, Modifier modifier,
            final Function2 dismissButton, final Function2 title, final Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-2081346864);
        AppColorScheme scheme = (AppColorScheme) composer.consume(ColorTokens.localColors);
        if ((defaults & 0x80) != 0 || shape == null) {
            shape = Shapes.rounded(28.0F);
        }
        if ((defaults & 0x100) != 0 || !Colors.isSpecified(containerColor)) {
            containerColor = scheme.surface;
        }
        final long titleColor = (defaults & 0x400) != 0 || !Colors.isSpecified(titleContentColor) ? scheme.onSurface
                : titleContentColor;
        final long textColor = (defaults & 0x800) != 0 || !Colors.isSpecified(textContentColor) ? scheme.onSurfaceVariant
                : textContentColor;
        final long buttonColor = scheme.primary;
        Modifier card = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.b(
                ColorUtils.clip(modifier != null ? modifier : EmptyModifier.INSTANCE, shape), containerColor, shape), 24.0F);
        final TextStyle baseStyle = (TextStyle) composer.consume(TextStyles.LocalTextStyle);
        Dialogs.basicAlertDialog(onDismissRequest, card, properties, (scope, c, f) -> {
            Composer inner = (Composer) c;
            Layouts.emit(inner, RowColumnPolicy.column(Arrangement.Top, Alignments.Start), EmptyModifier.INSTANCE,
                    (c1, f1) -> {
                        Composer column = (Composer) c1;
                        slot(column, title, titleColor, baseStyle, 24, 16.0F);
                        slot(column, text, textColor, baseStyle, 14, 24.0F);
                        // The buttons slot is the first-commit ComposeLambda2 (kind 1): dismiss, then confirm, at the end.
                        Link confirm = ComposableLambdaKt.rememberLambda(-1220418580, (Function2) (c2, f2) -> {
                            slot((Composer) c2, confirmButton, buttonColor, baseStyle, 14, 0.0F);
                            return Unit.INSTANCE;
                        }, column);
                        Function2 dismiss = dismissButton == null ? null : (c2, f2) -> {
                            slot((Composer) c2, dismissButton, buttonColor, baseStyle, 14, 0.0F);
                            return Unit.INSTANCE;
                        };
                        new ComposeLambda2(dismiss, confirm, 1).invoke(column, 0);
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }

    /** One slot under its content colour and text size, with bottom padding below it; nothing for a null slot. */
    private static void slot(Composer composer, final Function2 content, long color, TextStyle baseStyle, int sizeSp,
            float bottomPadding) {
        composer.startReplaceGroup(content != null ? 1 : 2);
        if (content != null) {
            TextStyle style = baseStyle.merge(new TextStyle(color, Units.sp(sizeSp), null, null, 0L, 0L, 0));
            Modifier padded = androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F,
                    bottomPadding, 7);
            Layouts.emit(composer, new BoxPolicy(Alignments.TopStart, false), padded, (c, f) -> {
                CompositionLocalProvider.provide(new ProvidedToken[] {ColorLocals.localContent.provides(Long.valueOf(color)),
                        TextStyles.LocalTextStyle.provides(style)}, content, (Composer) c, 0);
                return Unit.INSTANCE;
            });
        }
        composer.endReplaceGroup();
    }
}
