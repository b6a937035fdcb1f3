/*
 * Fills the swatch row. Index 0 is the Auto chip and indices 1 to n are the swatches, shifted by
 * one. Each tap calls onSelect once: with null for Auto, or with the swatch's Integer colour.
 * Nothing changes inside this class; the caller's selected value decides which item shows as
 * chosen.
 */
package app.render;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * LazyRow content of WidgetEditorKt.swatchRow: an "Auto" chip (no colour, reported as null) and
 * one 34dp colour circle per swatch; the selected one has an accent ring. A tap reports the colour.
 */
public final class SwatchRowContent implements ComposableContent {
    private final ArrayList swatches;
    /**
     * The chosen colour, or null when Auto is chosen.
     */
    private final Integer selected;
    private final ThemeColors colors;
    private final ComposableContent onSelect;

    public SwatchRowContent(ArrayList swatches, Integer selected, ThemeColors colors, ComposableContent onSelect) {
        this.swatches = swatches;
        this.selected = selected;
        this.colors = colors;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        // One item more than the number of swatches, to make room for the Auto chip at index 0.
        scope.items(swatches.size() + 1, null, null, (itemScope, indexArg, composerArg, changed) -> {
            int index = (Integer) indexArg;
            Composer composer = (Composer) composerArg;
            if (index == 0) {
                WidgetEditorKt.tagChip("Auto", selected == null, () -> {
                    onSelect.invoke(null);
                    return Unit.INSTANCE;
                }, composer, 0);
                return Unit.INSTANCE;
            }
            // Subtracts one to undo the shift caused by Auto. For example, item 1 shows
            // swatches.get(0).
            final Integer color = (Integer) swatches.get(index - 1);
            // When Auto is chosen, selected is null and equals returns false, so no swatch gets a
            // ring.
            boolean isSelected = color.equals(selected);
            // Draws a 34dp circle filled with the colour. Its border is 3dp in the accent colour
            // when selected, and 1dp in the outline colour otherwise.
            Modifier swatch = androidx.compose.foundation.a.d(15, null, () -> {
                onSelect.invoke(color);
                return Unit.INSTANCE;
            }, ArrayUtil.border(androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE,
                    34.0F), Shapes.circle), ColorConverter.fromInt(color), Shapes.RECTANGLE), isSelected ? 3.0F : 1.0F,
                    isSelected ? colors.accent : colors.outline, Shapes.circle), false);
            Boxes.box(swatch, composer, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
