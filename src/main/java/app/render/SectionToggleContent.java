package app.render;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/**
 * Card bodies that take (items, config, onConfigChange). Kind 0: the "Show on the widget" switches,
 * one per KeyValue(element kind, label); a kind switched off goes into the look's hide set.
 * Kind 1: the "Text font" grid (look.font). Kind 2: the "Clock font" grid (look.clockFont); for
 * both, items are FontDescriptors and the grid gets (key, label) pairs.
 */
public final class SectionToggleContent implements Function2 {
    private final List items;
    private final LookConfig config;
    private final ComposableContent onConfigChange;
    private final int kind;

    public SectionToggleContent(List items, LookConfig config, ComposableContent onConfigChange, int kind) {
        this.items = items;
        this.config = config;
        this.onConfigChange = onConfigChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 0) {
            Layouts.emit(composer, RowColumnPolicy.column(Arrangement.spacedBy(8.0F), Alignments.Start), EmptyModifier.INSTANCE, (c, f) -> {
                for (KeyValue item : (List<KeyValue>) items) {
                    final String key = (String) item.first;
                    ((Composer) c).startReplaceGroup(key.hashCode());
                    ColorUtils.switchRow((String) item.second, !config.hide.contains(key), shown -> {
                        LinkedHashSet hide = new LinkedHashSet(config.hide);
                        if ((Boolean) shown) {
                            hide.remove(key);
                        } else {
                            hide.add(key);
                        }
                        // 8126463 keeps every field but hide (bit 262144).
                        onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false,
                                false, false, false, 0, hide, null, null, null, null, 8126463));
                        return Unit.INSTANCE;
                    }, null, (Composer) c, 0, 8);
                    ((Composer) c).endReplaceGroup();
                }
                return Unit.INSTANCE;
            });
        } else if (kind == 1) {
            WidgetEditorKt.fontGrid(fontChoices(), config.font, name -> {
                // 8388543 keeps every field but font (bit 64).
                onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, (String) name, null, 0, 0, 0, 0, 0, false,
                        false, false, false, 0, null, null, null, null, null, 8388543));
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            String clockFont = config.clockFont != null ? config.clockFont : config.font;
            WidgetEditorKt.fontGrid(fontChoices(), clockFont, name -> {
                // 8388479 keeps every field but clockFont (bit 128).
                onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, null, (String) name, 0, 0, 0, 0, 0, false,
                        false, false, false, 0, null, null, null, null, null, 8388479));
                return Unit.INSTANCE;
            }, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /** The fonts as fontGrid takes them: KeyValue(font key, label). */
    private ArrayList fontChoices() {
        ArrayList choices = new ArrayList(items.size());
        for (FontDescriptor font : (List<FontDescriptor>) items) {
            choices.add(new KeyValue(font.key, font.label));
        }
        return choices;
    }
}
