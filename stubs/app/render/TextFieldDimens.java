// Stand-in for the dimension constants of androidx.compose.material3.TextFieldImpl (renamed): slot sizes and paddings of the text field layout, in dp.
package app.render;

public final class TextFieldDimens {
    /** MinTextLineHeight: the least height of the text, prefix, suffix and hint slots. */
    public static final float HorizontalPadding = 24.0F;
    /** HorizontalIconPadding: what an icon takes off the start or end padding. */
    public static final float LabelOffset = 12.0F;
    /** PrefixSuffixTextPadding. */
    public static final float SmallPadding = 2.0F;
    /** MinFocusedLabelLineHeight: the label's least height once it has moved up. */
    public static final float LabelTopOffset = 16.0F;
    /** MinSupportingTextLineHeight. */
    public static final float SupportingHorizontal = 16.0F;
    /** supportingTextPadding(): start and end. */
    public static final float SupportingStart = 16.0F;
    /** supportingTextPadding(): top. */
    public static final float SupportingEnd = 4.0F;
    /** IconDefaultSizeModifier: defaultMinSize(48 dp, 48 dp). */
    public static final Modifier FillSize = androidx.compose.foundation.layout.d.widthIn(
            androidx.compose.foundation.layout.d.d(EmptyModifier.INSTANCE, 48.0F, 0.0F, 2), 48.0F, 0.0F, 2);

    private TextFieldDimens() {
    }
}
