/*
 * Composes the chip grid of items and, when one item is selected, a readout of its offset and size
 * with a row of nudge chips. Tapping an item chip reports its id through onSelectItem. Each nudge
 * chip builds a new config from the position values read at composition and passes it to
 * onConfigChange. The list, selection and position are snapshots taken at construction, so the
 * owner must recompose with fresh values to reflect a change.
 */
package app.render;

import java.util.List;

import kotlin.Unit;

/**
 * Body of "Move & resize": chips for "All text" and each text or app of the design (three to a
 * row); a chip selects that item. With an item selected, arrows nudge it by 2 design units, − / +
 * change its size by 5% (50–200%), and "Reset" puts it back; its offset and size show above.
 */
public final class LayoutItemsContent implements Function2 {
    /**
     * Design units moved by one arrow tap; each arrow changes only x or y.
     */
    private static final int STEP = 2;

    /**
     * KeyValue pairs: first is the id compared with selectedItem and sent to onSelectItem, second
     * is the chip label.
     */
    private final List items;
    /**
     * The id "all" hides the nudge controls.
     */
    private final String selectedItem;
    private final ComposableContent onSelectItem;
    private final ComposableContent onConfigChange;
    private final LookConfig config;
    /**
     * Three numbers for the selected item, in order: x offset, y offset, size in percent.
     */
    private final List selectedPosition;
    private final ThemeColors colors;

    public LayoutItemsContent(List items, String selectedItem, ComposableContent onSelectItem, ComposableContent onConfigChange,
            LookConfig config, List selectedPosition, ThemeColors colors) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.onSelectItem = onSelectItem;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.selectedPosition = selectedPosition;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Layouts.emit((Composer) composerArg, RowColumnPolicy.column(Arrangement.spacedBy(8.0F), Alignments.Start),
                androidx.compose.foundation.layout.d.a, (c, f) -> {
                    Composer inner = (Composer) c;
                    // Items are laid out three to a row; with 7 items the rows start at 0, 3 and
                    // 6, and the row start keys its replace group so each row keeps its own slots.
                    for (int start = 0; start < items.size(); start += 3) {
                        final int first = start;
                        inner.startReplaceGroup(first);
                        Layouts.emit(inner, RowColumnPolicy.row(Arrangement.spacedBy(6.0F), Alignments.CenterVertically), EmptyModifier.INSTANCE,
                                (c2, f2) -> {
                                    // Math.min trims the last row; for the row starting at 6 with
                                    // 7 items, only index 6 is drawn.
                                    for (int i = first; i < Math.min(first + 3, items.size()); i++) {
                                        final KeyValue item = (KeyValue) items.get(i);
                                        ((Composer) c2).startReplaceGroup(i);
                                        // A chip shows as selected only when its id equals
                                        // selectedItem.
                                        WidgetEditorKt.tagChip((String) item.second, item.first.equals(selectedItem), () -> {
                                            onSelectItem.invoke(item.first);
                                            return Unit.INSTANCE;
                                        }, (Composer) c2, 0);
                                        ((Composer) c2).endReplaceGroup();
                                    }
                                    return Unit.INSTANCE;
                                });
                        inner.endReplaceGroup();
                    }
                    if (!"all".equals(selectedItem)) {
                        inner.startReplaceGroup(-1);
                        nudgeControls(inner);
                        inner.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }

    private void nudgeControls(Composer composer) {
        // These values are captured once per composition, so every tap starts from the numbers
        // shown in the readout.
        final int x = ((Number) selectedPosition.get(0)).intValue();
        final int y = ((Number) selectedPosition.get(1)).intValue();
        final int size = ((Number) selectedPosition.get(2)).intValue();
        ColorConverter.text("Offset " + x + ", " + y + " \u00b7 size " + size + "%", null, colors.textSecondary, Units.sp(12), null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 97762);
        Layouts.emit(composer, RowColumnPolicy.row(Arrangement.spacedBy(6.0F), Alignments.CenterVertically), EmptyModifier.INSTANCE, (c, f) -> {
            Composer row = (Composer) c;
            WidgetEditorKt.tagChip("\u25C0", false, () -> move(x - STEP, y, size), row, 0);
            WidgetEditorKt.tagChip("\u25B6", false, () -> move(x + STEP, y, size), row, 0);
            WidgetEditorKt.tagChip("\u25B2", false, () -> move(x, y - STEP, size), row, 0);
            WidgetEditorKt.tagChip("\u25BC", false, () -> move(x, y + STEP, size), row, 0);
            // Size steps by 5 and is clamped to 50..200; from 52 the minus chip gives max(50, 47)
            // = 50, and from 198 the plus chip gives min(200, 203) = 200.
            WidgetEditorKt.tagChip("\u2212", false, () -> move(x, y, Math.max(50, size - 5)), row, 0);
            WidgetEditorKt.tagChip("+", false, () -> move(x, y, Math.min(200, size + 5)), row, 0);
            // Reset sets offset 0, 0 and size 100 for the selected item only.
            WidgetEditorKt.tagChip("Reset", false, () -> move(0, 0, 100), row, 0);
            return Unit.INSTANCE;
        });
    }

    /**
     * withOffset receives selectedItem, so the new offset and size apply only to the item
     * currently selected.
     */
    private Object move(int x, int y, int size) {
        onConfigChange.invoke(config.withOffset(x, y, size, selectedItem));
        return Unit.INSTANCE;
    }
}
