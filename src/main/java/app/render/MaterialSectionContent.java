/*
 * Builds the card body as one column holding a row for each pair of ShadeFlags values, and each
 * row holds one or two tiles. Each tile builds a copy of the current look with only its style
 * changed. That copy is used twice: the tap hands it to onConfigChange, and the tile's content
 * draws sampleDesign with it. The preview therefore shows exactly what a tap would apply, and the
 * tile whose material equals config.style is drawn as selected.
 */
package app.render;

import kotlin.Unit;

/**
 * Body of the "Material" card: one preview tile per glass material (ShadeFlags), two per row,
 * each drawing the sample design in that material; a tap sets the look's style.
 */
public final class MaterialSectionContent implements Function2 {
    private final LookConfig config;
    private final float tileWidth;
    private final ComposableContent onConfigChange;
    private final ComplicationLayout sampleDesign;
    private final ShapeBounds palette;

    public MaterialSectionContent(LookConfig config, float tileWidth, ComposableContent onConfigChange, ComplicationLayout sampleDesign,
            ShapeBounds palette) {
        this.config = config;
        this.tileWidth = tileWidth;
        this.onConfigChange = onConfigChange;
        this.sampleDesign = sampleDesign;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The enum's declaration order sets the tile order, read left to right and then row by
        // row.
        final ShadeFlags[] materials = ShadeFlags.values();
        Layouts.emit((Composer) composerArg, RowColumnPolicy.column(Arrangement.spacedBy(10.0F), Alignments.Start), EmptyModifier.INSTANCE,
                (c, f) -> {
                    // Steps by two, so with five materials the rows start at 0, 2 and 4, and the
                    // last row holds a single tile.
                    for (int start = 0; start < materials.length; start += 2) {
                        final int first = start;
                        Composer inner = (Composer) c;
                        // Keying each row's group by its first index keeps every row's slots
                        // separate across recompositions.
                        inner.startReplaceGroup(first);
                        Layouts.emit(inner, RowColumnPolicy.row(Arrangement.spacedBy(10.0F), Alignments.Top), EmptyModifier.INSTANCE, (c2, f2) -> {
                            // The Math.min cap keeps the last row from reading past the array when
                            // the count is odd.
                            for (int i = first; i < Math.min(first + 2, materials.length); i++) {
                                ((Composer) c2).startReplaceGroup(i);
                                tile(materials[i], (Composer) c2);
                                ((Composer) c2).endReplaceGroup();
                            }
                            return Unit.INSTANCE;
                        });
                        inner.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }

    private void tile(final ShadeFlags material, Composer composer) {
        // 8388605 keeps every field but style (bit 2).
        final LookConfig look = LookConfig.copy(config, null, material, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false,
                false, 0, null, null, null, null, null, 8388605);
        // Upper-cases the first character of the key, so "abc" shows as "Abc"; the key must be
        // non-empty.
        String label = Character.toUpperCase(material.key.charAt(0)) + material.key.substring(1);
        WidgetEditorKt.previewTile(label, config.style == material, tileWidth, 96.0F, () -> {
            onConfigChange.invoke(look);
            return Unit.INSTANCE;
        }, (scope, c, f) -> {
            // With no sample design the tile still shows its label and still responds to taps, but
            // its body stays empty.
            if (sampleDesign != null) {
                // The preview is 16 narrower than the tile and 80 high inside the 96-high tile,
                // centred in it.
                WallpaperScreens.drawPreview(sampleDesign, look, palette, tileWidth - 16.0F, 80.0F,
                        ((androidx.compose.foundation.layout.a) scope).align(Critter.center), (Composer) c, 0);
            }
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
