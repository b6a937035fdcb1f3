// Stand-in for an R8-merged grab-bag (renamed; not a paywall; also wi0 in part): the app's Pro badge and TextUnit helpers (checkArithmetic, pack).
package app.render;

public final class PaywallUi {
    private PaywallUi() {
    }

    /** TextUnit checkArithmetic: an unspecified unit cannot take part in arithmetic. */
    public static void requireSpecified(long unit) {
        if (!Units.isSpecified(unit)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** TextUnit pack(type, value): the type bits (as in unitType) with the float value. */
    public static long packSizeAndFloat(long unitType, float value) {
        return unitType | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    /**
     * The "PRO" badge a Pro-only section shows to users without Pro: bold onAccent text on a small
     * accent pill. defaults: 1 modifier.
     */
    public static void proBadge(Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1254447340);
        if ((defaults & 1) != 0 || modifier == null) {
            modifier = EmptyModifier.INSTANCE;
        }
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        Modifier badge = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(
                ColorUtils.clip(modifier, Shapes.pill()), colors.accent, Shapes.RECTANGLE), 7.0F, 2.0F);
        final long textColor = colors.onAccent;
        Layouts.emit(composer, Boxes.boxMeasurePolicy(Alignments.Center, false), badge, (c, f) -> {
            ColorConverter.text("PRO", null, textColor, Units.sp(10), FontDescriptor.BOLD, null, Units.sp(0.8F), null, 0L,
                    0, false, 1, 1, null, (Composer) c, 0, 0, 0x1D950);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** Compose's key test (event.key == Key(keyCode)): whether the native event carries keyCode. */
    public static boolean isKey(int keyCode, android.view.KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }

    /** TextFieldValue.toExtractedText: the whole text, its selection, and FLAG_SINGLE_LINE when it has no line break. */
    public static android.view.inputmethod.ExtractedText toExtractedText(InputValue value) {
        String text = value.text.text;
        android.view.inputmethod.ExtractedText extracted = new android.view.inputmethod.ExtractedText();
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        extracted.selectionStart = SelectionRange.min(value.selection);
        extracted.selectionEnd = SelectionRange.max(value.selection);
        extracted.flags = text.indexOf('\n') >= 0 ? 0 : android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE;
        return extracted;
    }
}
