// Stand-in for androidx.compose.material3.TextFieldMeasurePolicy (renamed): measures and places the slots of TextFieldKt.TextFieldLayout by their layoutId.
package app.render;

import java.util.List;

/**
 * Leading and trailing icons sit at the ends, centred; prefix, text field (or hint) and suffix share
 * the width between them; the label sits above the text as animationProgress moves it up; the
 * supporting text goes below; the container (the child without a layoutId) fills the field.
 */
public final class TextFieldMeasurePolicy implements MeasurePolicy {
    /**
     * Receives the label's measured size as one Long, with the width in the high 32 bits and the
     * height in the low 32 bits. It is called on every measure pass that has a label.
     */
    public final ComposableContent onLabelMeasured;
    public final boolean singleLine;
    /**
     * Sets the share of the label's height kept above the text. It also moves the label's top from
     * centred in the container toward topPadding.
     */
    public final float animationProgress;
    public final PaddingValues paddingValues;

    public TextFieldMeasurePolicy(ComposableContent onLabelMeasured, boolean singleLine, float animationProgress,
            PaddingValues paddingValues) {
        this.onLabelMeasured = onLabelMeasured;
        this.singleLine = singleLine;
        this.animationProgress = animationProgress;
        this.paddingValues = paddingValues;
    }

    /**
     * A null id matches the first child that has no layoutId at all, which is how the container is
     * found.
     */
    private static Measurable find(List measurables, String id) {
        for (Object item : measurables) {
            Measurable measurable = (Measurable) item;
            if (id == null ? androidx.compose.ui.layout.a.LayoutIdElement.of(measurable.getParentData()) == null
                    : id.equals(androidx.compose.ui.layout.a.LayoutIdElement.of(measurable.getParentData()))) {
                return measurable;
            }
        }
        return null;
    }

    /**
     * Returns null when no child carries the id. width and height then count a missing slot as 0,
     * so the sums below need no null checks.
     */
    private static Placeable measure(List measurables, String id, long constraints) {
        Measurable measurable = find(measurables, id);
        return measurable != null ? measurable.measure(constraints) : null;
    }

    private static int width(Placeable placeable) {
        return placeable != null ? placeable.width : 0;
    }

    private static int height(Placeable placeable) {
        return placeable != null ? placeable.height : 0;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        float density = scope.getDensity();
        // The padding values are in dp and are rounded to pixels: 8 dp at density 2.5 gives 20 px.
        int topPadding = Math.round(paddingValues.top * density);
        int bottomPadding = Math.round(paddingValues.bottom * density);
        // Loosening the constraints sets both minimums to 0, so each slot can be smaller than the
        // field.
        long loose = Constraints.loosen(constraints);
        Placeable leading = measure(measurables, "Leading", loose);
        // Each slot is measured in the width the earlier slots left. With a maximum of 1000 px and
        // a 96 px leading icon, the trailing icon gets at most 904 px.
        Placeable trailing = measure(measurables, "Trailing", Constraints.offset(loose, -width(leading), 0));
        int sides = width(leading) + width(trailing);
        Placeable prefix = measure(measurables, "Prefix", Constraints.offset(loose, -sides, 0));
        Placeable suffix = measure(measurables, "Suffix", Constraints.offset(loose, -sides - width(prefix), 0));
        // The label and text share the width left after the icons, prefix and suffix, and the
        // height left after the top and bottom padding.
        long textConstraints = Constraints.offset(loose, -sides - width(prefix) - width(suffix), -topPadding - bottomPadding);
        Placeable label = measure(measurables, "Label", textConstraints);
        if (label != null && onLabelMeasured != null) {
            // Packing example: a label of 200 x 40 px is sent as (200 << 32) | 40. The mask stops
            // a negative height from filling the high bits.
            onLabelMeasured.invoke(Long.valueOf(((long) label.width << 32) | (label.height & 0xFFFFFFFFL)));
        }
        // Label height 40 px with animationProgress 0.5 reserves 20 px above the text. At 0,
        // nothing is reserved.
        int labelSpace = Math.round(height(label) * animationProgress);
        long fieldConstraints = Constraints.offset(textConstraints, 0, -labelSpace);
        Placeable textField = measure(measurables, "TextField", fieldConstraints);
        Placeable hint = measure(measurables, "Hint", fieldConstraints);
        // The supporting text ignores the icons and padding and may use the full loose width.
        Placeable supporting = measure(measurables, "Supporting",
                Constraints.of(0, Constraints.maxWidth(loose), 0, Constraints.maxHeight(loose)));

        int middle = Math.max(width(textField), width(hint)) + width(prefix) + width(suffix);
        // The field is wide enough for the wider of the middle row and the label, plus both icons.
        // The result is then coerced into the incoming constraints.
        int width = Constraints.constrainWidth(constraints, Math.max(middle + sides, width(label) + sides));
        int contentHeight = Math.max(height(textField), height(hint));
        // Example: padding 16 + 16, labelSpace 20, text 24 and icons 48 give max(48, 76) = 76 px.
        int fieldHeight = Math.max(Math.max(height(leading), height(trailing)),
                topPadding + labelSpace + Math.max(contentHeight, Math.max(height(prefix), height(suffix))) + bottomPadding);
        // When a minimum height is set, the container stretches so that the container and the
        // supporting text together reach it.
        int containerHeight = Math.max(fieldHeight, Constraints.minHeight(constraints) - height(supporting));
        int height = Constraints.constrainHeight(constraints, containerHeight + height(supporting));
        // The container is measured last, at a fixed size equal to the final width and the
        // container height, so it fills the field exactly.
        final Placeable container = measure(measurables, null, Constraints.fixed(width, containerHeight));
        final Placeable[] slots = {leading, trailing, prefix, suffix, textField, hint, label, supporting};
        final int finalWidth = width;
        final int finalContainerHeight = containerHeight;
        // A single-line field without a label gets its top from calculateOffset, given the text
        // field, or else the hint, or else the container. Any other field puts the text below the
        // top padding and the label space.
        final int textTop = singleLine && label == null
                ? TextFieldKt.calculateOffset(true, containerHeight, topPadding, null, textField != null ? textField : hint != null ? hint : container)
                : topPadding + labelSpace;
        // At progress 0 the label is centred: container 112 px and label 40 px give 36. As the
        // progress grows, it moves toward topPadding.
        final int labelTop = Math.round(RegexUtils.lerp((containerHeight - height(label)) / 2.0F, topPadding, animationProgress));
        return scope.layout(width, height, null, placementScope -> {
            PlacementScope placement = (PlacementScope) placementScope;
            // The container is placed first, so the slots placed after it are drawn over it.
            if (container != null) {
                placement.placeRelative(container, 0, 0);
            }
            Placeable lead = slots[0];
            Placeable trail = slots[1];
            if (lead != null) {
                placement.placeRelative(lead, 0, (finalContainerHeight - lead.height) / 2);
            }
            if (trail != null) {
                placement.placeRelative(trail, finalWidth - trail.width, (finalContainerHeight - trail.height) / 2);
            }
            // The text row starts after the leading icon, and a prefix moves the hint and text
            // field right by its width.
            int x = width(lead);
            if (slots[2] != null) {
                placement.placeRelative(slots[2], x, textTop);
                x += slots[2].width;
            }
            // The hint and the text field share one position. The hint is placed first, so the
            // text draws over it.
            if (slots[5] != null) {
                placement.placeRelative(slots[5], x, textTop);
            }
            if (slots[4] != null) {
                placement.placeRelative(slots[4], x, textTop);
            }
            if (slots[3] != null) {
                // The suffix is right-aligned against the trailing icon, not placed after the
                // text.
                placement.placeRelative(slots[3], finalWidth - width(trail) - slots[3].width, textTop);
            }
            if (slots[6] != null) {
                // The label starts right after the leading icon, ignoring any prefix.
                placement.placeRelative(slots[6], width(lead), labelTop);
            }
            if (slots[7] != null) {
                // The supporting text sits directly below the container, inside the extra height
                // added for it.
                placement.placeRelative(slots[7], 0, finalContainerHeight);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
