// Stand-in for androidx.compose.material3.TextFieldDefaults / internal CommonDecorationBox (renamed): the text field's padding and decoration layout.
package app.render;

public final class FieldDefaults {
    /** TextFieldPadding, 16 dp. */
    public static final float defaultPadding = 16.0F;

    private FieldDefaults() {
    }

    /**
     * CommonDecorationBox in plain form: the container fills the field; inside the padding the
     * placeholder (or label) shows while the value is empty, under the inner text field; the
     * supporting text goes below.
     */
    public static void decorate(final String value, final Function2 innerTextField, TextStyle style, final Function2 label,
            final Function2 placeholder, final Function2 supportingText, boolean singleLine, boolean enabled,
            InteractionSource interactionSource, final PaddingValues padding, FieldColors colors, final Function2 container,
            Composer composer, int changed, int changed1) {
        // In this stub, style, singleLine, enabled, interactionSource and colors are ignored, and
        // the label only appears as a placeholder while the value is empty; Material3's decoration
        // box colours the field by state and floats the label above the text.
        composer.startReplaceGroup(-1943532137);
        Layouts.emit(composer, RowColumnPolicy.column(Arrangement.Top, null), EmptyModifier.INSTANCE, (c1, f1) -> {
            Composer outer = (Composer) c1;
            Layouts.emit(outer, new BoxPolicy(Alignments.TopStart, false), EmptyModifier.INSTANCE, (c2, f2) -> {
                Composer field = (Composer) c2;
                if (container != null) {
                    Layouts.emit(field, new BoxPolicy(Alignments.TopStart, true), new BoxChildData(null, true),
                            (c3, f3) -> {
                                container.invoke(c3, 0);
                                return kotlin.Unit.INSTANCE;
                            });
                }
                Layouts.emit(field, new BoxPolicy(Alignments.CenterStart, false),
                        new androidx.compose.foundation.layout.PaddingElement(padding), (c4, f4) -> {
                            Composer inner = (Composer) c4;
                            boolean empty = value == null || value.isEmpty();
                            inner.startReplaceGroup(empty ? 1 : 2);
                            if (empty) {
                                Function2 hint = placeholder != null ? placeholder : label;
                                if (hint != null) {
                                    hint.invoke(inner, 0);
                                }
                            }
                            inner.endReplaceGroup();
                            innerTextField.invoke(inner, 0);
                            return kotlin.Unit.INSTANCE;
                        });
                return kotlin.Unit.INSTANCE;
            });
            outer.startReplaceGroup(supportingText != null ? 3 : 4);
            if (supportingText != null) {
                supportingText.invoke(outer, 0);
            }
            outer.endReplaceGroup();
            return kotlin.Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
