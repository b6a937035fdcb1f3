/*
 * Renders one of three editor slots chosen by kind, keeping its inputs in four untyped fields that
 * each branch casts back to the types its constructor took. Kind 7 replays appsSection with a
 * forced changed mask, kind 5 builds the app picker body, and the other kinds build the wording
 * card. Rows and fields sit in replace groups keyed by package name or text id, and each wording
 * edit yields a new LookConfig through onConfigChange.
 */
package app.render;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Three editor slots merged by kind. Kind 5: the body of the app picker dialog, a search field
 * over the launcher apps and a scrolling list (icon and name), headed by the listHead entry when
 * one is provided; a tap reports the app's package.
 * Kind 6: the "Wording" card, one field per rewritable text of a layout design; the text goes to
 * the look's texts under the text's id, and an empty field brings the original back. Kind 7: the
 * restart block of WidgetEditorKt.appsSection.
 */
public final class EditorSlotLambda implements Function2 {
    /** An entry (a composable) that the app picker's list shows before the apps; none by default. */
    public static final LocalProvider listHead = new LocalProvider(() -> null);

    /**
     * The four slots hold apps, onPick, colors and query for kind 5; texts, onConfigChange, config
     * and colors for kind 6; and design, config, onMoveRequest and onConfigChange for kind 7.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    /**
     * Only kind 7 reads this; the other public constructors store 0.
     */
    private final int changed;
    private final int kind;

    public EditorSlotLambda(List apps, ComposableContent onPick, ThemeColors colors, State query, int kind) {
        this(apps, onPick, colors, query, 0, kind);
    }

    /**
     * This constructor and the one above both take five arguments and differ only in parameter
     * types, so the arguments' static types pick between them.
     */
    public EditorSlotLambda(Collection texts, ComposableContent onConfigChange, LookConfig config, ThemeColors colors, int kind) {
        this(texts, onConfigChange, config, colors, 0, kind);
    }

    public EditorSlotLambda(ComplicationLayout design, LookConfig config, ComposableContent onMoveRequest, ComposableContent onConfigChange,
            int changed, int kind) {
        // The cast to Object sends the call to the private constructor; without it the call would
        // match this same constructor.
        this((Object) design, config, onMoveRequest, onConfigChange, changed, kind);
    }

    private EditorSlotLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 7) {
            WidgetEditorKt.appsSection((ComplicationLayout) first, (LookConfig) second, (ComposableContent) third,
                    (ComposableContent) fourth, composer, ComposeFlags.updateChangedFlags(changed | 1));
        } else if (kind == 5) {
            appList(composer);
        } else {
            wording(composer);
        }
        return Unit.INSTANCE;
    }

    private void appList(Composer composer) {
        final List apps = (List) first;
        final ComposableContent onPick = (ComposableContent) second;
        final ThemeColors colors = (ThemeColors) third;
        final MutableState query = (MutableState) fourth;
        // A column with 8 dp gaps: the search field first, then the scrolling list.
        Layouts.emit(composer, RowColumnPolicy.column(Arrangement.spacedBy(8.0F), Alignments.Start), androidx.compose.foundation.layout.d.a,
                (c, f) -> {
                    Composer inner = (Composer) c;
                    // Each keystroke is stored in query, while the apps list below is iterated
                    // exactly as passed in.
                    TextFieldKt.TextFieldDecorationBox((String) query.getValue(), value -> {
                        query.setValue(value);
                        return Unit.INSTANCE;
                    }, androidx.compose.foundation.layout.d.a, false, null, null, null, null, null, null, null, true, 0, 0, null, null,
                            inner, 384, 12582912, 8257528);
                    // The scroll position lives in a scroll state remembered in inner, so it
                    // survives recomposition.
                    Modifier listModifier = MathUtils2.verticalScroll(
                            androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a, 0.0F, 360.0F, 1),
                            MathUtils2.rememberScrollState(inner));
                    // listHead is read from the composition here, so a provider above this slot
                    // can put an entry ahead of the apps.
                    final Function2 head = (Function2) inner.consume(listHead);
                    Layouts.emit(inner, RowColumnPolicy.column(Arrangement.spacedBy(2.0F), Alignments.Start), listModifier, (c2, f2) -> {
                        Composer list = (Composer) c2;
                        // The default provider yields null, and then the list starts directly with
                        // the apps.
                        if (head != null) {
                            head.invoke(list, 0);
                        }
                        for (KeyValue app : (List<KeyValue>) apps) {
                            final String packageName = (String) app.first;
                            // Grouping each row under its package's hash keeps that row's
                            // composition state tied to the same app when the list changes.
                            list.startReplaceGroup(packageName.hashCode());
                            // Tapping anywhere in the row calls onPick with the packageName
                            // captured for this row.
                            Modifier rowModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, () -> {
                                onPick.invoke(packageName);
                                return Unit.INSTANCE;
                            }, androidx.compose.foundation.layout.d.a, false), 4.0F, 6.0F);
                            Layouts.emit(list, RowColumnPolicy.row(Arrangement.spacedBy(12.0F), Alignments.CenterVertically), rowModifier,
                                    (c3, f3) -> {
                                        // Each row shows a 32 dp icon next to the label from the
                                        // pair's second value.
                                        WidgetEditorKt.appIcon(packageName, 32.0F, (Composer) c3, 0);
                                        ColorConverter.text((String) app.second, null, colors.textPrimary, Units.sp(14), null, null, 0L, null,
                                                0L, 2, false, 1, 0, null, (Composer) c3, 0, 0, 87522);
                                        return Unit.INSTANCE;
                                    });
                            // This must pair with the startReplaceGroup above for every app, or
                            // the list's group structure breaks.
                            list.endReplaceGroup();
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
    }

    private void wording(Composer composer) {
        final Collection texts = (Collection) first;
        final ComposableContent onConfigChange = (ComposableContent) second;
        final LookConfig config = (LookConfig) third;
        final ThemeColors colors = (ThemeColors) fourth;
        Layouts.emit(composer, RowColumnPolicy.column(Arrangement.spacedBy(10.0F), Alignments.Start), androidx.compose.foundation.layout.d.a,
                (c, f) -> {
                    Composer inner = (Composer) c;
                    for (TextRegion region : (Collection<TextRegion>) texts) {
                        final String id = region.id;
                        // Keying the group by text id keeps each field's state with its region.
                        inner.startReplaceGroup(id.hashCode());
                        String current = (String) config.texts.get(id);
                        ColorConverter.text(region.label, null, colors.textSecondary, Units.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0,
                                null, inner, 0, 0, 87522);
                        // An override in config.texts is shown when present; otherwise the field
                        // starts from the region's label.
                        TextFieldKt.TextFieldDecorationBox(current != null ? current : region.label, value -> {
                            // The map is copied so the current config's texts are never modified,
                            // and the new map goes into a copied LookConfig.
                            Map updated = new LinkedHashMap(config.texts);
                            String text = (String) value;
                            // Example: clearing a field removes its id, so on the next render the
                            // field shows the region's label again.
                            if (text.isEmpty()) {
                                updated.remove(id);
                            } else {
                                updated.put(id, text);
                            }
                            // 4194303 keeps every field but texts (bit 4194304).
                            onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false,
                                    false, false, false, 0, null, null, null, null, updated, 4194303));
                            return Unit.INSTANCE;
                        }, androidx.compose.foundation.layout.d.a, false, null, null, null, null, null, null, null, true, 0, 0, null, null,
                                inner, 384, 12582912, 8257528);
                        inner.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                });
    }
}
