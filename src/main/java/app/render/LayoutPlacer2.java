/*
 * Places child items at packed integer positions on behalf of a layout scope that supplies its
 * width and layout direction. Each static helper first copies the scope's clip setting onto the
 * item when the item supports clipping. It then adds the requested position to the item's own
 * offset and calls placeAt with 0.0f as the second argument. The start variants mirror x when the
 * direction is not left-to-right and the width is nonzero, and two helpers also pass a layer
 * block.
 */
package app.render;

public abstract class LayoutPlacer2 implements ScopeDensity {
    /**
     * Read by applyClip on every placement, so it must be set before items are placed.
     */
    public boolean clip;

    public static final void applyClip(final LayoutPlacer2 layoutPlacer2, final PlacedItem item) {
        if (item instanceof ClippablePlacement) {
            ((ClippablePlacement)item).setClip(layoutPlacer2.clip);
        }
    }

    public static void placeAt(final LayoutPlacer2 layoutPlacer2, final PlacedItem item, final int x, final int y) {
        applyClip(layoutPlacer2, item);
        // x goes in the high 32 bits and y in the low 32; masking y keeps a negative y such as -3
        // from sign-extending over x.
        item.placeAt(IntOffsets.plus(((long)x << 32) | ((long)y & 0xFFFFFFFFL), item.offset), 0.0f, null);
    }

    public static void placeAtOffset(final LayoutPlacer2 layoutPlacer2, final PlacedItem item, final long offset) {
        applyClip(layoutPlacer2, item);
        item.placeAt(IntOffsets.plus(offset, item.offset), 0.0f, null);
    }

    // Mirrors the x position in right-to-left layouts.
    public static void placeStart(final LayoutPlacer2 layoutPlacer2, final PlacedItem item, final int x, final int y) {
        final long position = ((long)x << 32) | ((long)y & 0xFFFFFFFFL);
        // With a left-to-right direction or a zero width, the position is used unmirrored.
        if (layoutPlacer2.getLayoutDirection() != LayoutDirection.Ltr && layoutPlacer2.getWidth() != 0) {
            // Example: scope width 100, item width 20 and x 10 give mirrored x 70, leaving the
            // item's right edge 10 from the right; y keeps its low 32 bits.
            final long mirrored = (long)(layoutPlacer2.getWidth() - item.width - (int)(position >> 32)) << 32 | ((int)(position & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            applyClip(layoutPlacer2, item);
            item.placeAt(IntOffsets.plus(mirrored, item.offset), 0.0f, null);
        }
        else {
            applyClip(layoutPlacer2, item);
            item.placeAt(IntOffsets.plus(position, item.offset), 0.0f, null);
        }
    }

    public static void placeStartWithDefault(final LayoutPlacer2 layoutPlacer2, final PlacedItem item, final int x, final int y) {
        final int flags = PlacementDefaults.flags;
        // Same as placeStart except that the default layer block is passed to placeAt.
        final LayerBlocks layerBlock = LayerBlocks.DEFAULT;
        final long position = ((long)x << 32) | ((long)y & 0xFFFFFFFFL);
        if (layoutPlacer2.getLayoutDirection() != LayoutDirection.Ltr && layoutPlacer2.getWidth() != 0) {
            final long mirrored = (long)(layoutPlacer2.getWidth() - item.width - (int)(position >> 32)) << 32 | ((int)(position & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            applyClip(layoutPlacer2, item);
            item.placeAt(IntOffsets.plus(mirrored, item.offset), 0.0f, layerBlock);
        }
        else {
            applyClip(layoutPlacer2, item);
            item.placeAt(IntOffsets.plus(position, item.offset), 0.0f, layerBlock);
        }
    }

    public static void placeWithLayer(final LayoutPlacer2 layoutPlacer2, final PlacedItem item, final ComposableContent layerBlock) {
        applyClip(layoutPlacer2, item);
        // A zero position adds nothing, so the item lands at its own offset.
        item.placeAt(IntOffsets.plus(0L, item.offset), 0.0f, layerBlock);
    }

    public float getAlignmentLine(final AlignmentLine alignmentLine) {
        // Reports NaN for every alignment line unless a subclass overrides it.
        return Float.NaN;
    }

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getWidth();
}
