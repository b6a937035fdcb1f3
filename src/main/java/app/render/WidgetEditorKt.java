/*
 * Renders the widget look editor with Jetpack Compose. widgetEditor decides which design and
 * LookConfig to edit, keeps the config in a MutableState and passes it down with a callback that
 * replaces it. The per-tab sections (colorSection, fontsSection, layoutSection, appsSection,
 * tapActionSection, presetsScreen and others) receive that config, while livePreview draws the
 * design at a scaled size and turns taps and drags into item selection and offset edits. The
 * composables share one pattern: fold each argument's change state into a bitmask, skip the body
 * when nothing changed, cache costly work in slots rebuilt only when their inputs change, and
 * register a restart lambda holding the same arguments. saveAndClose writes the config as JSON
 * under "w_<widgetId>" in the "glass_widgets" preferences and launches a widget update.
 * widgetEditor also provides the computed layout size through scaleCache, which layoutSection and
 * personalSection consult so their text layout matches the preview.
 */
package app.render;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Patterns;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Abstract holder with only static members, used as a namespace for the editor composables and a
 * few plain helpers that build or compare LookConfig values.
 */
public abstract class WidgetEditorKt {
    /**
     * Seven label/value pairs built once in the static block; the first entry, "auto", carries
     * null instead of a colour int, so any consumer must accept a null second value.
     */
    public static final List colorPresets;
    /**
     * Composition local that widgetEditor fills with the float[] layout size from
     * OnyxRenderer.scaleToScreen (or null when there is no sized layout); layoutSection and
     * personalSection consult it so their text positions match the preview.
     */
    public static final LocalProvider scaleCache;

    static {
        LazyFactory ne = new LazyFactory(2);
        scaleCache = new LocalProvider(ne);
        // Order in this array is the order of the resulting list: auto, light, dark, then four
        // entries keyed by their hex strings.
        KeyValue[] presets = new KeyValue[7];
        presets[0] = new KeyValue("auto", null);
        Integer lightValue = -1;
        presets[1] = new KeyValue("light", lightValue);
        Integer darkValue = -15327186;
        presets[2] = new KeyValue("dark", darkValue);
        Integer amberValue = -6224;
        presets[3] = new KeyValue("#FFE7B0", amberValue);
        Integer blueValue = -4201473;
        presets[4] = new KeyValue("#BFE3FF", blueValue);
        Integer pinkValue = -15658;
        presets[5] = new KeyValue("#FFC2D6", pinkValue);
        Integer greenValue = -3606587;
        presets[6] = new KeyValue("#C8F7C5", greenValue);
        // Wrapped once at class initialisation and shared by every caller, so the list must be
        // treated as read-only.
        colorPresets = ArrayUtil.listOf(presets);
    }

    /**
     * Draws one selectable row: a round indicator that gains an inner dot when checked, a
     * translated title over a subtitle, and, when trailing is a package name, that app's icon at
     * the end; tapping anywhere calls onClick. The background changes with checked, so the same
     * row serves as a radio-style option.
     */
    public static final void settingRow(boolean checked, String title, String subtitle, String trailing, ChoiceCallback onClick, Composer composer, int changed) {
        composer.W(-1111031990);
        // Each parameter owns three bits starting at bit 1 and stepping by three: checked uses
        // 2/4, subtitle 128/256, trailing 1024/2048 and onClick 8192/16384, the higher value
        // meaning the argument differs from the last composition. Bit 0 of changed is carried over
        // as is.
        int dirty = (composer.g(checked) ? 4 : 2) | changed | (composer.f(subtitle) ? 256 : 128);
        // trailing and onClick are only probed when the caller's changed bits leave their slot
        // empty; when the caller already knows their state, that knowledge is reused instead of
        // another comparison.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(trailing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        // The condition is false only when every probed slot holds its "unchanged" value: 2 + 16 +
        // 128 + 1024 + 8192 = 9362 under mask 0x2493. In that case the else branch runs instead of
        // rebuilding the row.
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            Modifier rowModifier = ColorUtils.clip(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.a, 0.0F, 4.0F, 1),
                    Shapes.rounded(18.0F));
            // Checked rows blend colors.m into the background, at alpha 0.26 when colors.a is true
            // and 0.14 otherwise; unchecked rows use colors.p as is.
            long background = checked ? ColorValue.withAlpha(colors.m, colors.a ? 0.26F : 0.14F) : colors.p;
            Shape shape = Shapes.RECTANGLE;
            Modifier clickableModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, onClick,
                    androidx.compose.foundation.a.b(rowModifier, background, shape), false), 14.0F, 12.0F);
            VerticalBias centerVertically = Critter.lineCenter;
            RowColumnPolicy rowPolicy = Rows.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, clickableModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(rowPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap, composer, setLocalMap);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            // The composite key hash is only written when a node is being inserted or when the
            // stored value differs, so stable recompositions avoid a redundant node update.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(materialized, composer, setModifier);
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            // The 20-unit circle is the outer indicator; its fill also depends on checked, so the
            // indicator reads as selected even before the inner dot appears.
            Modifier dotSize = androidx.compose.foundation.layout.d.g(modifierCompanion, 20.0F);
            Shape circle = Shapes.circle;
            Modifier dotClip = ColorUtils.clip(dotSize, circle);
            long dotColor;
            if (checked) {
                dotColor = colors.m;
            } else {
                dotColor = colors.s;
            }
            Modifier dotModifier = androidx.compose.foundation.a.b(dotClip, dotColor, shape);
            MeasurePolicy dotPolicy = Boxes.boxMeasurePolicy(Critter.center, false);
            int dotHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal dotLocalMap = composer.currentCompositionLocalMap();
            Modifier dotMaterialized = CoroutineUtils.materializeModifier(composer, dotModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(dotPolicy, composer, setMeasurePolicy);
            Updater.set(dotLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), dotHash)) {
                Updater.setCompositeKeyHash(dotHash, composer, dotHash, setHash);
            }
            Updater.set(dotMaterialized, composer, setModifier);
            // The inner 8-unit dot is emitted only for checked rows; each branch uses its own
            // group key, so flipping checked swaps the subtree rather than reusing a mismatched
            // one.
            if (checked) {
                composer.V(-1660383947);
                Boxes.box(androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, 8.0F), circle), colors.o,
                        shape), composer, 0);
            } else {
                composer.V(15948558);
            }
            composer.p(false);
            composer.p(true);
            // Fixed 12-unit gap between the indicator and the text column.
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.k(12.0F));
            // Weight 1 with fill lets the text column take all leftover width, which pushes the
            // optional trailing icon to the far end of the row.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, Critter.edgeStart, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = CoroutineUtils.materializeModifier(composer, weightElement);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            Updater.set(columnLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            Updater.set(columnMaterialized, composer, setModifier);
            // Only the title goes through LocaleManager.translate; the subtitle is shown exactly
            // as passed.
            ColorConverter.text(LocaleManager.translate(title), null, colors.j, Units.sp(15), FontDescriptor.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                    131026);
            ColorConverter.text(subtitle, null, colors.k, Units.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, dirty >> 6 & 0xe | 0xc00,
                    3120, 120818);
            composer.p(true);
            // trailing doubles as a package name: when present it is drawn through appIcon at 32
            // units.
            if (trailing != null) {
                composer.V(2131679841);
                // dirty >> 9 & 0xe moves trailing's three bits (bits 10–12 here) down into slot 0
                // of appIcon's mask, so appIcon can reuse this row's change knowledge for its
                // packageName argument.
                appIcon(trailing, 32.0F, composer, dirty >> 9 & 0xe | 0x30);
            } else {
                composer.V(1605423540);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        // The restart lambda captures the original arguments and changed bits so the row can be
        // recomposed on its own with the same inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingRowRestart(checked, title, subtitle, trailing, onClick, changed));
        }
    }

    /**
     * Shows the "On tap" card for the widget's tap action and the two dialogs it can open.
     * config.tap is classified into default, app or link; the card content flips showAppPicker or
     * showUrlDialog; each dialog writes a new LookConfig through onConfigChange and clears its own
     * flag.
     */
    public static final void tapActionSection(ComplicationLayout design, LookConfig config, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(-1629351444);
        // design at 2/4, config at 16/32 and onConfigChange at 128/256; the skip test below
        // compares against 2 + 16 + 128 = 146.
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // The FaceRenderer is created on first composition only and reused afterwards, because
            // the slot is filled only while it still holds EMPTY.
            Object rendererSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            if (rendererSlot == empty) {
                rendererSlot = new FaceRenderer(context);
                composer.f0(rendererSlot);
            }
            FaceRenderer renderer = (FaceRenderer) rendererSlot;
            // Both dialog flags start false and live across recompositions, so opening a dialog
            // survives a config change coming back from onConfigChange.
            Object appPickerSlot = composer.K();
            if (appPickerSlot == empty) {
                appPickerSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.f0(appPickerSlot);
            }
            MutableState showAppPicker = (MutableState) appPickerSlot;
            Object urlDialogSlot = composer.K();
            if (urlDialogSlot == empty) {
                urlDialogSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.f0(urlDialogSlot);
            }
            MutableState showUrlDialog = (MutableState) urlDialogSlot;
            // The action type is recomputed on every pass from config.tap, so it follows edits
            // made by either dialog immediately.
            String tapAction = config.tap;
            // 0 = default, 1 = open an app, 2 = open a link
            int actionType;
            // Null means no custom tap action, shown as the default choice.
            if (tapAction == null) {
                actionType = 0;
            } else if (tapAction.startsWith("pkg:")) {
                actionType = 1;
            } else {
                actionType = 2;
            }
            // 3126 and 4 are the changed and defaults masks for sectionCard; defaults 4 means
            // proOnly falls back to false, and the false passed here is ignored.
            sectionCard("On tap", "What opens when you tap this widget. Buttons like play, torch or counters keep their own job.",
                    false, ComposableLambdaKt.rememberLambda(-250746557, new TapActionContent(actionType, design, onConfigChange, config, renderer, tapAction, showAppPicker, showUrlDialog), composer), composer, 3126, 4);
            // The app picker is composed only while the flag is true, inside its own keyed group,
            // so its remembered app list and query are created fresh each time it opens.
            if ((Boolean) showAppPicker.getValue()) {
                composer.V(1856363101);
                Object dismissSlot = composer.K();
                if (dismissSlot == empty) {
                    // The dismiss action only needs the flag, so it is built once and never
                    // replaced.
                    dismissSlot = new StateLambda(showAppPicker, 11);
                    composer.f0(dismissSlot);
                }
                ChoiceCallback onDismiss = (ChoiceCallback) dismissSlot;
                // The pick action is rebuilt when onConfigChange's slot reports a change (256) or
                // config changed, so it never writes onto a stale config.
                boolean invalid = (dirty & 0x380) == 256 | composer.h(config);
                Object pickSlot = composer.K();
                if (invalid || pickSlot == empty) {
                    pickSlot = new TextLambda(onConfigChange, config, showAppPicker, 1);
                    composer.f0(pickSlot);
                }
                // The changed value 6 tells appPickerDialog that onDismiss is unchanged.
                appPickerDialog(onDismiss, (ComposableContent) pickSlot, composer, 6);
            } else {
                composer.V(1662937910);
            }
            composer.p(false);
            // The URL dialog follows the same open/close-by-flag scheme as the app picker.
            if ((Boolean) showUrlDialog.getValue()) {
                composer.V(1712847445);
                Object urlSlot = composer.K();
                // The editable URL is seeded only once per opening: a link action contributes its
                // text minus "web:", anything else starts empty. Later edits live in urlState and
                // are not overwritten by config changes while the dialog stays open.
                if (urlSlot == empty) {
                    String initialUrl;
                    if (actionType == 2) {
                        // getClass throws on null, so this line documents that type 2 implies
                        // tapAction is non-null.
                        tapAction.getClass();
                        initialUrl = Strings.removePrefix(tapAction, "web:");
                    } else {
                        initialUrl = "";
                    }
                    urlSlot = StateFactory.mutableStateOf(initialUrl);
                    composer.f0(urlSlot);
                }
                MutableState urlState = (MutableState) urlSlot;
                // The text is normalised on every recomposition, so the confirm button always sees
                // the current typed value, trimmed.
                String url = Strings.trim((String) urlState.getValue()).toString();
                if (url.length() != 0 && !Strings.contains(url, "://", false) && !url.startsWith("mailto:") && !url.startsWith("tel:")) {
                    url = "https://".concat(url);
                }
                boolean valid = url.length() > 0
                        && Patterns.WEB_URL.matcher(Strings.removePrefix(Strings.removePrefix(url, "https://"), "http://")).matches()
                        || Strings.contains(url, "://", false) && url.length() > 8;
                Object closeSlot = composer.K();
                if (closeSlot == empty) {
                    closeSlot = new StateLambda(showUrlDialog, 12);
                    composer.f0(closeSlot);
                }
                // The confirm slot receives the normalised url and its validity flag, so the
                // stored action and the button state come from the same computed value.
                AlertDialogs.alertDialog((ChoiceCallback) closeSlot, ComposableLambdaKt.rememberLambda(1115955318, new UrlDialogConfirm(onConfigChange, config, url, valid, showUrlDialog), composer), null,
                        ComposableLambdaKt.rememberLambda(1404774708, new DialogSlotContent(showUrlDialog, 3), composer), DialogTitles.url, ComposableLambdaKt.rememberLambda(1838003793, new DialogSlotContent(urlState, 4), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.V(1662937910);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        // Skipped passes also reach this point, so the restart lambda is registered whether or not
        // the body ran.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestart(design, config, onConfigChange, changed, 12));
        }
    }

    /**
     * Draws a pill-shaped chip with translated text; selected chips use colors.j for fill and
     * border with colors.b text, unselected ones colors.p fill with a colors.q border and colors.j
     * text. Tapping calls onClick.
     */
    public static final void tagChip(String text, boolean selected, ChoiceCallback onClick, Composer composer, int changed) {
        composer.W(-1768199473);
        // text is probed only when the caller left its slot empty; selected is always probed and
        // lands in bits 4–6 as 16 or 32.
        int dirty = ((changed & 6) == 0 ? (composer.f(text) ? 4 : 2) | changed : changed) | (composer.g(selected) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // Skip test: text unchanged (2), selected unchanged (16) and onClick unchanged (128) add
        // up to 146.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // The border follows the fill colour when selected, so a selected chip shows one solid
            // pill rather than an outline.
            Modifier chipModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, onClick,
                    ArrayUtil.border(androidx.compose.foundation.a.b(ColorUtils.clip(EmptyModifier.INSTANCE, Shapes.pill()), selected ? colors.j : colors.p, Shapes.RECTANGLE), 1.0F,
                    selected ? colors.j : colors.q, Shapes.pill()), false), 16.0F, 9.0F);
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, chipModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            // dirty & 0xe hands text's own change bits to the text call, whose first argument is
            // the translated form of the same string.
            ColorConverter.text(LocaleManager.translate(text), null, selected ? colors.b : colors.j, Units.sp(13), FontDescriptor.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x30c00, 0, 131026);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipButtonRestart(text, selected, onClick, changed, 2));
        }
    }

    // Returns the id of the item whose bounds (with an 18px margin) contain the given packed offset.
    public static final String hitTestItem(List items, long offset) {
        // Walks items in order and stops at the first whose expanded bounds contain the point;
        // when margins overlap, the earlier item in the list wins. An empty list returns null.
        Iterator iterator = items.iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            RectF bounds = (RectF) ((KeyValue) found).second;
            // The packed offset keeps x as float bits in its upper 32 bits and y in its lower 32
            // bits.
            int xBits = (int) (offset >> 32);
            // The negated comparisons make a NaN coordinate fail the test, since any comparison
            // with NaN is false. Example: x = 10 against bounds.left = 20 passes, because 10 >= 20
            // - 18.
            if (!(Float.intBitsToFloat(xBits) >= bounds.left - 18.0F) || !(Float.intBitsToFloat(xBits) <= bounds.right + 18.0F)) {
                continue;
            }
            // Masking with 0xffffffffL keeps only the low 32 bits, so the y float is read without
            // sign bits from x.
            int yBits = (int) (0xffffffffL & offset);
            // Only an item that passes both the x and the y test breaks out; every other path
            // keeps scanning.
            if (Float.intBitsToFloat(yBits) >= bounds.top - 18.0F && Float.intBitsToFloat(yBits) <= bounds.bottom + 18.0F) {
                break;
            }
        }
        // found is null when the loop ran out of items, which gives the null return below.
        KeyValue item = (KeyValue) found;
        if (item != null) {
            return (String) item.first;
        }
        return null;
    }

    /**
     * Returns a copy of target that takes its look fields, from style through textScale, from
     * source, while arguments passed as null and the final int leave target's other fields in
     * place. It lets a preset restyle a config without touching its other data.
     */
    public static final LookConfig applyStyle(LookConfig target, LookConfig source) {
        // getClass throws NullPointerException on null, so a null target or source fails here
        // before any copy is made.
        target.getClass();
        source.getClass();
        return LookConfig.copy(target, null, source.style, source.theme, source.accent, source.tint, source.textColor, source.font, source.clockFont, source.frost, source.transp, source.gloss,
                source.border, source.radius, source.shadow, source.depth, source.caustic, source.adapt, source.textScale, null, null, null, null, null, 8126465);
    }

    /**
     * Shows the launcher icon of packageName as a circle of the given size, falling back to a
     * generic Android glyph on a colors.p circle when packageName is null or the icon cannot be
     * loaded. The bitmap is rendered at the exact pixel size and cached until the name or that
     * size changes.
     */
    public static final void appIcon(String packageName, float size, Composer composer, int changed) {
        composer.W(91194130);
        int dirty;
        // Slot 0 (packageName) is probed only when the caller left it empty, and slot 1 (size)
        // likewise uses 16/32.
        if ((changed & 6) == 0) {
            dirty = (composer.f(packageName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(size) ? 32 : 16;
        }
        // Skip test for two parameters: 2 + 16 = 18 under mask 0x13.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // Dp size converted to whole device pixels, so the bitmap is drawn at screen
            // resolution; at density 2.75 a size of 32 becomes 88 px.
            int sizePx = ((Density) composer.consume(CompositionLocals.Density)).roundToPx(size);
            // The bitmap is rebuilt when packageName's slot reports a change (4) or the pixel size
            // changed, for example after a density change.
            boolean invalid = (dirty & 0xe) == 4 | composer.d(sizePx);
            Object iconSlot = composer.K();
            // Starting from null ensures that a null packageName or a failed lookup stores null
            // and selects the fallback branch.
            if (invalid || iconSlot == ComposeUtils.EMPTY) {
                iconSlot = null;
                if (packageName != null) {
                    Object result;
                    try {
                        // getApplicationIcon throws NameNotFoundException for a package that is
                        // not installed; that and any other Throwable are turned into a
                        // FailureResult.
                        Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                        applicationIcon.getClass();
                        result = ColorUtils.toBitmap(applicationIcon, sizePx, sizePx);
                    } catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    // Only a non-failure result is kept; on failure iconSlot stays null.
                    if (!(result instanceof FailureResult)) {
                        iconSlot = result;
                    }
                    iconSlot = (Bitmap) iconSlot;
                }
                // null is stored as well, so a missing package is not looked up again on every
                // recomposition, only when the name or size changes.
                composer.f0(iconSlot);
            }
            Bitmap bitmap = (Bitmap) iconSlot;
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            // A loaded bitmap is drawn clipped to a circle; no placeholder node is created in that
            // case.
            if (bitmap != null) {
                composer.V(1738225625);
                ArrayUtils.image(new ImageBitmap(bitmap), null, ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, size), Shapes.circle), composer, 48, 248);
                composer.p(false);
            } else {
                composer.V(1738228350);
                Modifier placeholderModifier = androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, size), Shapes.circle),
                        colors.p, Shapes.RECTANGLE);
                MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.center, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal localMap = composer.currentCompositionLocalMap();
                Modifier materialized = CoroutineUtils.materializeModifier(composer, placeholderModifier);
                ComposeNode.companion.getClass();
                NodeFactory factory = ComposeNode.constructor;
                composer.Y();
                if (composer.inserting) {
                    composer.k(factory);
                } else {
                    composer.i0();
                }
                Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
                Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
                NodeSetter setHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                    Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                }
                Updater.set(materialized, composer, ComposeNode.setModifier);
                VectorIcon fallbackIcon = EditorIcons.android();
                long tint = colors.k;
                // The fallback glyph fills 55% of the circle: a 32-unit icon gets a 17.6-unit
                // glyph.
                IconKt.icon(fallbackIcon, null, androidx.compose.foundation.layout.d.g(modifierCompanion, 0.55F * size), tint, composer, 48, 0);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        // Restart lambda holds the same package and size for a stand-alone recomposition.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppIconRestart(packageName, size, changed));
        }
    }

    /**
     * Modal list of launchable apps that reports the chosen entry through onPick. The list of
     * installed apps is built once per dialog composition, minus this app and duplicate packages,
     * then sorted; a query field narrows it by label.
     */
    public static final void appPickerDialog(ChoiceCallback onDismiss, ComposableContent onPick, Composer composer, int changed) {
        composer.W(-1061506462);
        // Only onPick is probed (16/32); onDismiss relies on the caller's bits in changed.
        int dirty = changed | (composer.h(onPick) ? 32 : 16);
        // Declared outside the body and reused as the loop counter of the de-duplication pass
        // below.
        int uniqueIndex = 0;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            Object appsSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            // The package query runs only while the slot is EMPTY, so typing in the search field
            // does not query the PackageManager again.
            if (appsSlot == empty) {
                PackageManager packageManager = context.getPackageManager();
                // MAIN plus LAUNCHER matches the activities shown in a home-screen app drawer.
                Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
                intent.getClass();
                Iterable activities = packageManager.queryIntentActivities(intent, 0);
                activities.getClass();
                // Each ResolveInfo becomes a (packageName, label) pair; loadLabel resolves the
                // user-visible name through the PackageManager.
                ArrayList launchable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities));
                for (ResolveInfo info : (Iterable<ResolveInfo>) activities) {
                    String packageName = info.activityInfo.packageName;
                    String label = info.loadLabel(packageManager).toString();
                    launchable.add(new KeyValue(packageName, label));
                }
                ArrayList others = new ArrayList<>();
                int size = launchable.size();
                int index = 0;
                while (index < size) {
                    Object app = launchable.get(index);
                    index++;
                    // This app's own package is dropped, so a widget cannot be set to open the
                    // editor app itself.
                    if (!Objects2.areEqual(((KeyValue) app).first, context.getPackageName())) {
                        others.add(app);
                    }
                }
                // HashSet.add returns false for a package already seen, so an app with several
                // launcher activities appears once, under the label of its first activity.
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                int othersSize = others.size();
                while (uniqueIndex < othersSize) {
                    Object app = others.get(uniqueIndex);
                    uniqueIndex++;
                    if (seen.add((String) ((KeyValue) app).first)) {
                        unique.add(app);
                    }
                }
                // The sorted list is what gets cached; the order comes from the comparator passed
                // here.
                appsSlot = kotlin.collections.CollectionsKt.sortedWith(unique, new ElementComparator(11));
                composer.f0(appsSlot);
            }
            // The unfiltered list; filtering below never touches the cached copy.
            Iterable apps = (List) appsSlot;
            Object querySlot = composer.K();
            // Query text starts empty and persists while the dialog stays open.
            if (querySlot == empty) {
                querySlot = StateFactory.mutableStateOf("");
                composer.f0(querySlot);
            }
            State query = (MutableState) querySlot;
            // Re-filtering is triggered by the query string changing, which is read through the
            // MutableState so typing recomposes this scope.
            boolean queryChanged = composer.f((String) query.getValue());
            Object filteredSlot = composer.K();
            if (queryChanged || filteredSlot == empty) {
                // A blank query (empty or whitespace) shows the whole list without building a
                // copy.
                if (!Strings.isBlank((String) query.getValue())) {
                    ArrayList matches = new ArrayList<>();
                    for (Object app : apps) {
                        // Matching looks at the label only, not the package name, so searching
                        // "com." finds nothing unless a label contains it.
                        if (Strings.contains((CharSequence) ((KeyValue) app).second, (String) query.getValue(), true)) {
                            matches.add(app);
                        }
                    }
                    apps = matches;
                }
                // The stored result is either the full cached list or a fresh filtered copy for
                // the current query.
                composer.f0(apps);
                filteredSlot = apps;
            }
            List filtered = (List) filteredSlot;
            // Dismiss button and list content both come from remembered lambdas; the list content
            // receives filtered, onPick, colors and the query state so it can draw the search
            // field and the rows.
            AlertDialogs.alertDialog(onDismiss, ComposableLambdaKt.rememberLambda(1882326298, new DialogDismissButton(onDismiss, 10), composer), null, null, DialogTitles.appPicker,
                    ComposableLambdaKt.rememberLambda(-1096212299, new EditorSlotLambda(filtered, onPick, colors, query, 5), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppPickerRestart(onDismiss, onPick, changed, 1));
        }
    }

    /**
     * Card listing the app shortcuts of the current design, with a picker dialog for replacing one
     * of them. Each element's shown entry is its override from config.apps when present, else its
     * own lbl; pickingIndex holds the list position being edited, or null when no dialog is open.
     */
    public static final void appsSection(ComplicationLayout design, LookConfig config, ComposableContent onMoveRequest, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(-1010932438);
        // design 2/4, config 16/32, onMoveRequest 128/256, onConfigChange 1024/2048; the skip
        // value 1170 is 2 + 16 + 128 + 1024.
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(onMoveRequest) ? 256 : 128)
                | (composer.h(onConfigChange) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // One renderer per composition, created on first pass and reused.
            Object rendererSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            if (rendererSlot == empty) {
                rendererSlot = new FaceRenderer(context);
                composer.f0(rendererSlot);
            }
            FaceRenderer renderer = (FaceRenderer) rendererSlot;
            // null means no picker is showing; the card content sets an Integer position to open
            // it.
            Object pickingSlot = composer.K();
            if (pickingSlot == empty) {
                pickingSlot = StateFactory.mutableStateOf(null);
                composer.f0(pickingSlot);
            }
            MutableState pickingIndex = (MutableState) pickingSlot;
            // appElements is the list the card, the labels and the pick action all index into, so
            // their positions line up.
            List elements = design.appElements;
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements));
            for (WidgetSpec element : (List<WidgetSpec>) elements) {
                // Overrides are keyed by element.slot, not by list position, so reordering
                // elements keeps each slot's replacement.
                String label = (String) config.apps.get(element.slot);
                if (label == null) {
                    label = element.lbl;
                }
                labels.add(label);
            }
            // defaults 4 leaves proOnly at false for this card.
            sectionCard("Apps on this widget",
                    "Tap an app to replace it. Arrows move it to another spot; Move lets you drag it anywhere.", false,
                    ComposableLambdaKt.rememberLambda(-940220045, new AppsSectionContent(elements, onConfigChange, config, labels, colors, renderer, pickingIndex, onMoveRequest, design), composer),
                    composer, 3126, 4);
            Number value = (Integer) pickingIndex.getValue();
            // A null index keeps the dialog group empty but still opens a keyed group, so the slot
            // layout stays stable when the dialog appears.
            if (value == null) {
                composer.V(-375050003);
            } else {
                composer.V(-375050002);
                // The Integer is unboxed here so it can be probed as an int below.
                int index = value.intValue();
                Object dismissSlot = composer.K();
                if (dismissSlot == empty) {
                    dismissSlot = new StateLambda(pickingIndex, 13);
                    composer.f0(dismissSlot);
                }
                ChoiceCallback onDismiss = (ChoiceCallback) dismissSlot;
                // The pick action is rebuilt when the labels, position, config, elements or
                // onConfigChange (slot bits 2048) change, so it always writes into the current
                // state.
                boolean invalid = composer.h(labels) | composer.d(index) | composer.h(config) | composer.h(elements)
                        | (dirty & 0x1c00) == 2048;
                Object pickSlot = composer.K();
                if (invalid || pickSlot == empty) {
                    AppSlotPickAction onPick = new AppSlotPickAction(labels, index, config, elements, onConfigChange, pickingIndex);
                    composer.f0(onPick);
                    pickSlot = onPick;
                }
                // Reuses the same dialog as the tap action; only the onPick action differs.
                appPickerDialog(onDismiss, (ComposableContent) pickSlot, composer, 6);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EditorSlotLambda(design, config, onMoveRequest, onConfigChange, changed, 7));
        }
    }

    /**
     * Applies the labels list back onto config.apps and emits one new config. For each element at
     * position i, labels[i] that is non-null and differs from element.lbl becomes the override for
     * element.slot; a null or equal label removes any override. labels must have at least as many
     * entries as elements, or labels.get throws.
     */
    public static final void applyAppLabels(LookConfig config, List elements, ComposableContent onConfigChange, ArrayList labels) {
        Iterator iterator = elements.iterator();
        int index = 0;
        LookConfig updated = config;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // nextIndex is taken before the body so the counter advances even though the index is
            // checked afterwards.
            int nextIndex = index + 1;
            String override = null;
            // A negative index can only follow an int overflow of the counter; it throws instead
            // of reading a wrong label.
            if (index < 0) {
                ArrayUtil.throwIndexOverflow();
                throw null;
            }
            WidgetSpec element = (WidgetSpec) next;
            int slot = element.slot;
            // Labels are matched by list position, not by slot.
            String label = (String) labels.get(index);
            // Example: element slot 2 with lbl "Clock" and labels[i] = "Notes" stores {2:
            // "Notes"}; labels[i] = "Clock" or null removes key 2.
            if (label != null && !label.equals(element.lbl)) {
                override = label;
            }
            Map current = updated.apps;
            current.getClass();
            // Copying into a new LinkedHashMap keeps insertion order and leaves the previous
            // config's map unchanged for anyone still holding it.
            Map overrides = new LinkedHashMap<>(current);
            Integer key = slot;
            // Removing a missing key does nothing, so elements that never had an override are
            // harmless.
            if (override == null) {
                overrides.remove(key);
            } else {
                overrides.put(key, override);
            }
            // Each pass copies only the apps map into a new config, so the final config carries
            // every element's change made in this loop.
            updated = LookConfig.copy(updated, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0,
                    null, null, overrides, null, null, 7340031);
            index = nextIndex;
        }
        // One callback after all elements; with an empty elements list the unchanged config is
        // still emitted.
        onConfigChange.invoke(updated);
    }

    /**
     * Horizontal row of image choices that can also launch a content picker; both the launcher
     * result and the row's items feed selections back through onPick.
     */
    public static final void imagePickerRow(int selectedIndex, ComposableContent onPick, Composer composer, int changed) {
        composer.W(-262701453);
        int dirty = (composer.d(selectedIndex) ? 4 : 2) | changed;
        boolean isFalse = false;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // The contract object is created on every pass; the result handler below is what gets
            // remembered.
            ActivityResultContracts contract = new ActivityResultContracts(2);
            boolean contextChanged = composer.h(context);
            Object resultSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            // The result handler is rebuilt when the Context changes, so a new Activity never
            // reuses one bound to an old Context.
            if (contextChanged || resultSlot == empty) {
                resultSlot = new EditorEffectLambda(22, context, onPick);
                composer.f0(resultSlot);
            }
            // The launcher returned here is passed into the row content, so the content can start
            // the picker.
            PermissionRequester launcher = ColorUtils.rememberLauncherForActivityResult(contract, (ComposableContent) resultSlot, composer);
            PaddingValues contentPadding = new PaddingValues(16.0F, 10.0F, 16.0F, 10.0F);
            Arrangement spacing = new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0));
            VerticalBias centerVertically = Critter.lineCenter;
            // Row content is rebuilt when colors, the launcher or selectedIndex (slot value 4)
            // changes.
            boolean invalid = composer.f(colors) | composer.h(launcher) | ((dirty & 0xe) == 4 ? true : isFalse);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == empty) {
                ImagePickerContent content = new ImagePickerContent(colors, launcher, selectedIndex, onPick, 4);
                composer.f0(content);
                contentSlot = content;
            }
            // 16/10 content padding and 8-unit spacing between items, items centred vertically.
            LazyDslKt.lazyRow(null, null, contentPadding, spacing, centerVertically, null, false, null, (ComposableContent) contentSlot, composer, 221568, 459);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImagePickerRestart(selectedIndex, changed, onPick));
        }
    }

    /**
     * Colour tab: builds up to six cards, of which only Accent and Text colour appear for every
     * design. Text & theme, Glass colour, Wallpaper match and Presets appear only when
     * design.keyword is null.
     */
    public static final void colorSection(ComplicationLayout design, LookConfig config, ShapeBounds palette, ChoiceCallback onOpenPresets, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(-1261855730);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.h(onConfigChange) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            // design.keyword decides which cards apply: a non-null value hides every card except
            // Accent and Text colour.
            String layoutId = design.keyword;
            // Each optional card sits inside its own keyed group; the shared key in the else
            // branches marks the empty variant.
            if (layoutId == null) {
                composer.V(-1462573517);
                sectionCard("Text & theme", "Auto follows the phone's light / dark mode", true,
                        ComposableLambdaKt.rememberLambda(35299036, new GlassSettingsLambda(config, onConfigChange, 5, (byte) 0), composer), composer, 3510, 0);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
            if (layoutId == null) {
                composer.V(-1462560340);
                // The subtitle text depends on config.style.useGradient, so it changes without any
                // other input changing.
                sectionCard("Glass colour",
                        config.style.useGradient ? "Adaptive and Material You take their colours from your wallpaper"
                        : "Auto keeps each design's own colour", true,
                        ComposableLambdaKt.rememberLambda(306700101, new GlassSettingsLambda(config, onConfigChange, 6, (byte) 0), composer), composer, 3462, 0);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
            // Always shown; defaults 4 leaves proOnly at false.
            sectionCard("Accent", "Highlights: buttons, today, progress, the second hand\u2026", false,
                    ComposableLambdaKt.rememberLambda(365130455, new GlassSettingsLambda(config, onConfigChange, 7, (byte) 0), composer), composer, 3126, 4);
            // No subtitle: defaults 6 leaves both subtitle and proOnly at their defaults.
            sectionCard("Text colour", null, false, ComposableLambdaKt.rememberLambda(-552886144, new GlassSettingsLambda(config, onConfigChange, 8, (byte) 0), composer), composer, 3078, 6);
            // defaults 2 leaves only the subtitle at its null default while proOnly stays true as
            // passed.
            if (layoutId == null) {
                composer.V(-1462531257);
                sectionCard("Wallpaper match", null, true, ComposableLambdaKt.rememberLambda(91870948, new GlassSettingsLambda(config, onConfigChange, 9, (byte) 0), composer), composer, 3462, 2);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
            // The presets card receives onOpenPresets, so tapping it can open presetsScreen from
            // the caller.
            if (layoutId == null) {
                composer.V(-1462523074);
                sectionCard("Presets", "Tap to try a complete look", false,
                        ComposableLambdaKt.rememberLambda(-122958205, new ColorSectionLambda(design, onConfigChange, config, palette, onOpenPresets), composer), composer, 3126, 4);
            } else {
                composer.V(1872653812);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColorSectionLambda(design, config, palette, onOpenPresets, onConfigChange, changed));
        }
    }

    /**
     * Content tab: for designs with a keyword it first shows personalSection, then a "Show on the
     * widget" card listing only the options the design's elements support, and always a "Refresh"
     * card.
     */
    public static final void contentSection(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(1799805160);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(night) ? 2048 : 1024) | (composer.h(onConfigChange) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            // Only designs with a keyword get the photo, name and wording editors.
            if (design.keyword != null) {
                composer.V(-1259055370);
                // dirty & 0xfffe forwards the five parameter slots as they are, since
                // personalSection takes the same parameters in the same order, and drops only bit
                // 0.
                personalSection(design, config, palette, night, onConfigChange, composer, dirty & 0xfffe);
            } else {
                composer.V(-428450342);
            }
            composer.p(false);
            // The toggle list is keyed on design.name alone, so a new design recomputes it while
            // config edits do not.
            boolean designChanged = composer.changed(design.name);
            Object togglesSlot = composer.K();
            if (designChanged || togglesSlot == ComposeUtils.EMPTY) {
                List collections = WidgetCatalog.categories;
                ArrayList elements = design.elements;
                ArrayList kinds = new ArrayList<>();
                int size = elements.size();
                int index = 0;
                while (index < size) {
                    Object element = elements.get(index);
                    index++;
                    // Elements without a recognised kind return null and add nothing.
                    String kind = ElementKinds.kindOf((WidgetSpec) element);
                    if (kind != null) {
                        kinds.add(kind);
                    }
                }
                // A set gives constant-time membership checks for the six options below.
                Set presentKinds = kotlin.collections.CollectionsKt.toSet(kinds);
                // Options keep this fixed order in the card regardless of element order in the
                // design.
                KeyValue[] options = new KeyValue[6];
                options[0] = new KeyValue("time", "Show Time");
                options[1] = new KeyValue("date", "Show Date");
                KeyValue weather = new KeyValue("weather", "Show Weather");
                KeyValue location = new KeyValue("location", "Show Location");
                KeyValue temperature = new KeyValue("temp", "Show Temperature");
                KeyValue weatherIcon = new KeyValue("icon", "Show Weather Icon");
                options[2] = weather;
                options[3] = location;
                options[4] = temperature;
                options[5] = weatherIcon;
                Iterable allOptions = ArrayUtil.listOf(options);
                ArrayList available = new ArrayList<>();
                for (Object option : allOptions) {
                    // Example: a design whose element kinds are "temp" and "time" gives [Show
                    // Time, Show Temperature].
                    if (presentKinds.contains(((KeyValue) option).first)) {
                        available.add(option);
                    }
                }
                // The filtered list is stored, so toggles keep their identity across
                // recompositions with the same design.
                composer.f0(available);
                togglesSlot = available;
            }
            List toggles = (List) togglesSlot;
            // With no supported options the card is left out rather than shown empty.
            if (!toggles.isEmpty()) {
                composer.V(-1259050745);
                sectionCard("Show on the widget", null, false, ComposableLambdaKt.rememberLambda(-926606305, new SectionToggleContent(toggles, config, onConfigChange, 0), composer), composer, 3078, 6);
            } else {
                composer.V(-428450342);
            }
            composer.p(false);
            // The refresh card only needs the Context.
            sectionCard("Refresh", "Time is always live; this is for weather and other data", false,
                    ComposableLambdaKt.rememberLambda(-868175951, new ContextSectionContent(context, 1), composer), composer, 3126, 4);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionPanelRestart(design, config, palette, night, onConfigChange, changed, 2));
        }
    }

    /**
     * Horizontal, lazily composed list of design tiles with 10 units between them; the item
     * content receives every input it needs to show each design with the current config and
     * palette.
     */
    public static final void designGrid(List designs, ComplicationLayout design, LookConfig config, ShapeBounds palette, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(-1520907122);
        int dirty = changed | (composer.h(designs) ? 4 : 2) | (composer.h(design) ? 32 : 16) | (composer.h(config) ? 256 : 128)
                | (composer.h(palette) ? 2048 : 1024) | (composer.h(onConfigChange) ? 16384 : 8192);
        boolean isFalse = false;
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The second argument is the same lambda type used for all spacing arrangements in
            // this document.
            Arrangement spacing = new Arrangement(10.0F, new WidgetContentLambda(1, (byte) 0));
            // The item lambda is rebuilt when designs, design, onConfigChange (slot bits 16384),
            // config or palette change.
            boolean invalid = composer.h(designs) | composer.h(design) | ((dirty & 0xe000) == 16384 ? true : isFalse) | composer.h(config)
                    | composer.h(palette);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == ComposeUtils.EMPTY) {
                ThemeItemLambda content = new ThemeItemLambda(3, designs, onConfigChange, config, palette, design);
                composer.f0(content);
                contentSlot = content;
            }
            LazyDslKt.lazyRow(null, null, null, spacing, null, null, false, null, (ComposableContent) contentSlot, composer, 24576, 495);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DesignSectionLambda(changed, designs, onConfigChange, config, palette, design));
        }
    }

    /**
     * "Design" tab: lists designs of the current category and designs from other categories. With
     * fitsWidget true, the first list keeps only designs of the target size; the second list is
     * always filtered to the target size. The target size is widgetSize when given, else the
     * design's own size.
     */
    public static final void designSection(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean fitsWidget, WidgetSize widgetSize, ComposableContent onConfigChange,
            Composer composer, int changed) {
        // Read before the group starts because it keys both cached lists.
        String designId = design.name;
        composer.W(1110517340);
        // widgetSize is probed through its ordinal, with -1 for null, so switching between null
        // and a size also counts as a change.
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(fitsWidget) ? 2048 : 1024)
                | (composer.d(widgetSize == null ? -1 : widgetSize.ordinal()) ? 16384 : 8192) | (composer.h(onConfigChange) ? 131072 : 65536);
        // Skip test for six parameters: 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898.
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            Object designsSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            // All specs are loaded once per composition and reused for both lists.
            if (designsSlot == empty) {
                designsSlot = WeatherHelper.DEFAULT.loadSpecs(context);
                composer.f0(designsSlot);
            }
            Iterable allDesigns = (List) designsSlot;
            WidgetCategory collection = design.config;
            WidgetSize designSize = design.style;
            // Both filtered lists are rebuilt when the design id or fitsWidget's slot (2048)
            // changes.
            boolean idChanged = composer.f(designId);
            int fitsBits = dirty & 0x1c00;
            boolean invalid = idChanged | fitsBits == 2048;
            Object sameSlot = composer.K();
            if (invalid || sameSlot == empty) {
                ArrayList sameCollection = new ArrayList<>();
                sameSlot = sameCollection;
                for (Object candidate : allDesigns) {
                    ComplicationLayout other = (ComplicationLayout) candidate;
                    // A candidate is skipped when it is in another category, or when fitsWidget is
                    // true and its size differs from the target; with fitsWidget false, size is
                    // ignored.
                    if (fitsWidget && other.style != (widgetSize == null ? designSize : widgetSize) || other.config != collection) {
                        continue;
                    }
                    sameCollection.add(candidate);
                }
                composer.f0(sameSlot);
            }
            List sameCollection = (List) sameSlot;
            // Same invalidation inputs as the first list, probed again because each slot does its
            // own comparison.
            boolean otherInvalid = composer.f(designId) | fitsBits == 2048;
            Object otherSlot = composer.K();
            if (otherInvalid || otherSlot == empty) {
                ArrayList otherDesigns = new ArrayList<>();
                otherSlot = otherDesigns;
                for (Object candidate : allDesigns) {
                    ComplicationLayout other = (ComplicationLayout) candidate;
                    // Only designs of the target size from other categories qualify.
                    if (other.style == (widgetSize == null ? designSize : widgetSize) && other.config != collection) {
                        otherDesigns.add(candidate);
                    }
                }
                composer.f0(otherSlot);
            }
            List otherDesigns = (List) otherSlot;
            // The subtitle reflects the filter: a fixed text when size-filtered, else the category
            // label.
            sectionCard("This collection", fitsWidget ? "Designs that fit this widget's size" : WidgetCatalog.categoryInfo(collection).label, false,
                    ComposableLambdaKt.rememberLambda(462545331, new DesignSectionLambda(sameCollection, design, config, palette, onConfigChange, 0, (byte) 0), composer), composer, 3078, 4);
            List collections = WidgetCatalog.categories;
            // The title names the target size, for example "Other designs · " followed by the
            // label of a 4x2 size.
            sectionCard("Other designs \u00b7 ".concat(WidgetCatalog.sizeLabel(widgetSize != null ? widgetSize : designSize)), null, false,
                    ComposableLambdaKt.rememberLambda(1890058794, new DesignSectionLambda(otherDesigns, design, config, palette, onConfigChange, 1, (byte) 0), composer), composer, 3072, 6);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DesignSectionRestart(design, config, palette, fitsWidget, widgetSize, onConfigChange, changed));
        }
    }

    /**
     * Hint card asking the user to allow exact alarms; it draws nothing once
     * WidgetUpdater.canScheduleExactAlarms reports true. The permission is re-checked each time
     * resumeCount changes, a value shared with a lifecycle observer and with the card's click
     * action.
     */
    public static final void exactAlarmHint(int changed, Composer composer) {
        composer.W(-118620610);
        // There are no parameters to probe, so only the caller's changed value decides whether the
        // body runs.
        if (composer.N(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(CompositionLocals.localLifecycleOwner);
            Object resumeSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            // Counter kept across recompositions; its value is only used as a trigger to re-check
            // the permission.
            if (resumeSlot == empty) {
                resumeSlot = StateFactory.mutableIntStateOf(0);
                composer.f0(resumeSlot);
            }
            IntState resumeCount = (IntState) resumeSlot;
            // The observer is rebuilt and re-registered when the lifecycle owner changes.
            boolean ownerChanged = composer.h(lifecycleOwner);
            Object observerSlot = composer.K();
            if (ownerChanged || observerSlot == empty) {
                observerSlot = new EditorEffectLambda(20, lifecycleOwner, resumeCount);
                composer.f0(observerSlot);
            }
            // Registered as a disposable effect keyed on the owner, so the observer is removed
            // when the owner changes or the hint leaves composition.
            Effects.disposableEffect(lifecycleOwner, (ComposableContent) observerSlot, composer);
            // Any change of the counter re-reads the permission; otherwise the cached Boolean is
            // reused.
            boolean countChanged = composer.changedInt(resumeCount.getIntValue());
            Object allowedSlot = composer.K();
            if (countChanged || allowedSlot == empty) {
                WidgetUpdater updater = WidgetUpdater.INSTANCE;
                // The check reads the current system permission through WidgetUpdater.
                allowedSlot = WidgetUpdater.canScheduleExactAlarms(context);
                composer.f0(allowedSlot);
            }
            Boolean allowed = (Boolean) allowedSlot;
            boolean isAllowed = allowed;
            // The launched effect is restarted when the permission flag or the Context changes.
            boolean invalid = composer.g(isAllowed) | composer.h(context);
            Object effectSlot = composer.K();
            if (invalid || effectSlot == empty) {
                effectSlot = new AlarmPermissionEffect(isAllowed, context, null, 1);
                composer.f0(effectSlot);
            }
            // Keyed on the Boolean, so the effect runs once per distinct permission state.
            Effects.launchedEffect(allowed, composer, (Function2) effectSlot);
            // Once allowed, the function ends here; the restart group opened at the top must still
            // be closed and given a restart lambda on this path.
            if (isAllowed) {
                RestartScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new AlarmHintRestart(changed, 6));
                    return;
                }
                return;
            }
            // Card with a 12-unit gap below it and 18-unit rounded corners.
            Modifier cardModifier = androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.a,
                    0.0F, 0.0F, 0.0F, 12.0F, 7), Shapes.rounded(18.0F)), colors.p, Shapes.RECTANGLE);
            boolean contextChanged = composer.h(context);
            Object clickSlot = composer.K();
            // The click action gets the Context and the counter, and is rebuilt when the Context
            // changes.
            if (contextChanged || clickSlot == empty) {
                clickSlot = new KindedLambda(17, context, resumeCount);
                composer.f0(clickSlot);
            }
            Modifier clickableModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.d(15, null, (ChoiceCallback) clickSlot, cardModifier,
                    false), 14.0F);
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, Critter.edgeStart, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, clickableModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(columnPolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            // Both texts are fixed English strings, not passed through LocaleManager.translate.
            ColorConverter.text("Show this font on home-screen clocks", null, colors.j, Units.sp(14), FontDescriptor.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 199686, 0, 131026);
            ColorConverter.text("Some launchers draw the live clock in the system font. Tap to allow \u201cAlarms & reminders\u201d so ONYX Widgets draws the time in your font and refreshes it every minute.",
                    null, colors.k, Units.sp(12), null, null, 0L, null, Units.sp(16), 0, false, 0, 0, null, composer, 3078, 6, 130034);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AlarmHintRestart(changed, 7));
        }
    }

    /**
     * Grid of font tiles, three per row, each showing "12:45" in that font with its label below;
     * tapping a tile calls onSelect with the font's name. Missing tiles in the last row are filled
     * with weighted spacers so every tile keeps the same width.
     */
    public static final void fontGrid(ArrayList fonts, String selectedFont, ComposableContent onSelect, Composer composer, int changed) {
        composer.W(242327574);
        // fonts 2/4, selectedFont 16/32, onSelect 128/256; skip value 146.
        int dirty = changed | (composer.h(fonts) ? 4 : 2) | (composer.f(selectedFont) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0)), Critter.edgeStart, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            Modifier materialized = CoroutineUtils.materializeModifier(composer, modifierCompanion);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(columnPolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            composer.V(-1831402842);
            // chunked(…, 3) splits into rows of at most three: seven fonts give rows of 3, 3 and
            // 1.
            ArrayList rows = (ArrayList) kotlin.collections.CollectionsKt.chunked(fonts, 3);
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                List row = (List) rowItem;
                // Each row has 8 units between tiles, the same gap as between rows.
                RowColumnPolicy rowPolicy = Rows.rowMeasurePolicy(new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0)), Critter.lineStart, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal rowLocalMap = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = CoroutineUtils.materializeModifier(composer, modifierCompanion);
                ComposeNode.companion.getClass();
                NodeFactory rowFactory = ComposeNode.constructor;
                composer.Y();
                if (composer.inserting) {
                    composer.k(rowFactory);
                } else {
                    composer.i0();
                }
                Updater.set(rowPolicy, composer, ComposeNode.setMeasurePolicy);
                Updater.set(rowLocalMap, composer, ComposeNode.setResolvedCompositionLocals);
                NodeSetter rowSetHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowHash)) {
                    Updater.setCompositeKeyHash(rowHash, composer, rowHash, rowSetHash);
                }
                Updater.set(rowMaterialized, composer, ComposeNode.setModifier);
                composer.V(1057653175);
                // Each entry pairs a font name (possibly null) with its display label.
                for (KeyValue font : (List<KeyValue>) row) {
                    String fontName = (String) font.first;
                    String fontLabel = (String) font.second;
                    // A null name equals a null selectedFont, so a "default" tile with a null name
                    // is selected when no font is chosen.
                    boolean selected = Objects2.areEqual(fontName, selectedFont);
                    // Weight 1 makes the three tiles share the row width; selected tiles get a
                    // 2-unit colors.m border and a tinted fill, others a 1-unit colors.q border.
                    Modifier tileModifier = ArrayUtil.border(androidx.compose.foundation.a.b(ColorUtils.clip(WeightUtils.weight(1.0F), Shapes.rounded(16.0F)),
                            selected ? ColorValue.withAlpha(colors.m, 0.14F) : colors.p, Shapes.RECTANGLE), selected ? 2.0F : 1.0F, selected ? colors.m : colors.q, Shapes.rounded(16.0F));
                    // The click action is rebuilt when onSelect changed (slot bits 256) or this
                    // tile's font name changed.
                    boolean invalid = (dirty & 0x380) == 256 | composer.f(fontName);
                    Object clickSlot = composer.K();
                    if (invalid || clickSlot == ComposeUtils.EMPTY) {
                        clickSlot = new FontSelectAction(onSelect, fontName, 1);
                        composer.f0(clickSlot);
                    }
                    Modifier clickableModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.d(15, null, (ChoiceCallback) clickSlot,
                            tileModifier, false), 6.0F, 10.0F);
                    HorizontalBias centerHorizontally = Critter.edgeCenter;
                    RowColumnPolicy tilePolicy = Columns.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
                    int tileHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocal tileLocalMap = composer.currentCompositionLocalMap();
                    Modifier tileMaterialized = CoroutineUtils.materializeModifier(composer, clickableModifier);
                    ComposeNode.companion.getClass();
                    NodeFactory tileFactory = ComposeNode.constructor;
                    composer.Y();
                    if (composer.inserting) {
                        composer.k(tileFactory);
                    } else {
                        composer.i0();
                    }
                    Updater.set(tilePolicy, composer, ComposeNode.setMeasurePolicy);
                    Updater.set(tileLocalMap, composer, ComposeNode.setResolvedCompositionLocals);
                    NodeSetter tileSetHash = ComposeNode.setCompositeKeyHash;
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), tileHash)) {
                        Updater.setCompositeKeyHash(tileHash, composer, tileHash, tileSetHash);
                    }
                    Updater.set(tileMaterialized, composer, ComposeNode.setModifier);
                    long sampleColor = colors.j;
                    long sampleSize = Units.sp(22);
                    TypeFace fontFamily;
                    // Built font families are kept in WidgetCatalog.cache keyed by name, so each
                    // family is created at most once for the life of that map, across tiles and
                    // recompositions.
                    if (fontName != null) {
                        HashMap familyCache = WidgetCatalog.cache;
                        Object cached = familyCache.get(fontName);
                        if (cached == null) {
                            // Fonts missing from GoogleFonts.fontsByKey are treated as having a
                            // single 500 weight.
                            FontDescriptor descriptor = (FontDescriptor) GoogleFonts.fontsByKey.get(fontName);
                            int[] weights;
                            if (descriptor != null) {
                                weights = descriptor.weights;
                            } else {
                                weights = new int[]{500};
                            }
                            // Pick the available weight closest to 500
                            Integer closestWeight;
                            // Picks the weight nearest to 500 in a single pass; a tie keeps the
                            // earlier entry because the comparison is strict.
                            if (weights.length == 0) {
                                closestWeight = null;
                            } else {
                                int best = weights[0];
                                int lastIndex = weights.length - 1;
                                // A single weight is taken as is without computing distances.
                                if (lastIndex == 0) {
                                    closestWeight = best;
                                } else {
                                    int bestDistance = Math.abs(best - 500);
                                    int weightIndex = 1;
                                    if (1 <= lastIndex) {
                                        while (true) {
                                            int weight = weights[weightIndex];
                                            int distance = Math.abs(weight - 500);
                                            // Example: weights [300, 700, 400] give distances 200,
                                            // 200, 100, so 400 wins; [400, 600] tie at 100 and 400
                                            // stays.
                                            if (bestDistance > distance) {
                                                best = weight;
                                                bestDistance = distance;
                                            }
                                            if (weightIndex == lastIndex) {
                                                break;
                                            }
                                            weightIndex++;
                                        }
                                    }
                                    closestWeight = best;
                                }
                            }
                            // The chosen weight selects one font resource, so each cached family
                            // holds one file.
                            int[] fontFiles = {GoogleFonts.fontResourceFor(fontName, closestWeight != null ? closestWeight.intValue() : kotlin.collections.ArraysKt.first(weights))};
                            // The file is registered under weight 400, whatever weight was picked,
                            // so text drawn at normal weight uses it.
                            cached = new TypeFace(fontFiles, new int[]{400});
                            familyCache.put(fontName, cached);
                        }
                        fontFamily = (TypeFace) cached;
                    } else {
                        fontFamily = null;
                    }
                    // The sample is always the same time string so only the typeface differs
                    // between tiles.
                    ColorConverter.text("12:45", null, sampleColor, sampleSize, null, fontFamily, 0L, null, 0L, 0, false, 1, 0, null, composer, 3078, 3072, 122802);
                    ColorConverter.text(fontLabel, null, selected ? colors.m : colors.k, Units.sp(10), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                            3072, 3120, 120818);
                    composer.p(true);
                }
                composer.p(false);
                composer.V(1057681113);
                // Filler count is 0 for full rows; a last row of 1 font gets 2 weighted spacers
                // and keeps tile width equal to full rows.
                int fillerCount = 3 - row.size();
                for (int filler = 0; filler < fillerCount; filler++) {
                    ComposeFlags.spacer(composer, WeightUtils.weight(1.0F));
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestart(fonts, selectedFont, onSelect, changed, 11));
        }
    }

    /**
     * Fonts tab: category chips filter the font list, then the exact-alarm hint, two font grids
     * (text font and clock font) and the text-size card. The grouping of fonts by category is
     * built once, and the chosen category survives configuration changes through rememberSaveable.
     */
    public static final void fontsSection(LookConfig config, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(125194440);
        int dirty = changed | (composer.h(config) ? 4 : 2) | (composer.h(onConfigChange) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Object categoriesSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            // Built only once per composition because the source list is a static collection.
            if (categoriesSlot == empty) {
                Iterable allFonts = GoogleFonts.fonts;
                LinkedHashMap byCategory = new LinkedHashMap<>();
                for (Object font : allFonts) {
                    // LinkedHashMap keeps categories in the order they first appear in
                    // GoogleFonts.fonts, which becomes the chip order.
                    String category = ((FontDescriptor) font).category;
                    Object group = byCategory.get(category);
                    if (group == null) {
                        group = new ArrayList<>();
                        byCategory.put(category, group);
                    }
                    ((List) group).add(font);
                }
                composer.f0(byCategory);
                categoriesSlot = byCategory;
            }
            Map byCategory = (Map) categoriesSlot;
            // No inputs, so the saved value is never reset by a key change.
            Object[] saveableInputs = new Object[0];
            Object initSlot = composer.K();
            if (initSlot == empty) {
                initSlot = new LazyFactory(1);
                composer.f0(initSlot);
            }
            // The factory stored in the slot supplies the initial category when nothing is
            // restored.
            MutableState selectedCategory = (MutableState) Effects.rememberSaveable(saveableInputs, (ChoiceCallback) initSlot, composer);
            // "All" always comes first, followed by each category key.
            ArrayList categories = (ArrayList) kotlin.collections.CollectionsKt.plus(ArrayUtil.listOfOne("All"), (Iterable) map(byCategory));
            List fonts;
            // "All" shows the full source list rather than a merged copy.
            if (Objects2.areEqual((String) selectedCategory.getValue(), "All")) {
                fonts = GoogleFonts.fonts;
            } else {
                // An unknown category, for example one restored from an older state, falls back to
                // DefaultList.INSTANCE instead of failing.
                fonts = (List) byCategory.get((String) selectedCategory.getValue());
                if (fonts == null) {
                    fonts = DefaultList.INSTANCE;
                }
            }
            Arrangement spacing = new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0));
            Modifier rowModifier = androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, 12.0F, 7);
            // The chip content is rebuilt when the category list instance or the saveable state
            // object changes; categories is a new list on every pass.
            boolean invalid = composer.h(categories) | composer.f(selectedCategory);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == empty) {
                contentSlot = new CategoryChips(categories, selectedCategory, 1);
                composer.f0(contentSlot);
            }
            LazyDslKt.lazyRow(rowModifier, null, null, spacing, null, null, false, null, (ComposableContent) contentSlot, composer, 24582, 494);
            // Called with changed 0, so the hint decides for itself whether to show.
            exactAlarmHint(0, composer);
            // Text font and clock font cards share the filtered list and differ only in the
            // integer passed to SectionToggleContent.
            sectionCard("Text font", "Used for every label on the widget", true, ComposableLambdaKt.rememberLambda(1970637713, new SectionToggleContent(fonts, config, onConfigChange, 1), composer),
                    composer, 3510, 0);
            sectionCard("Clock font", "Only the time \u2014 mix a bold clock with a calm text font", true,
                    ComposableLambdaKt.rememberLambda(-1680433862, new SectionToggleContent(fonts, config, onConfigChange, 2), composer), composer, 3510, 0);
            sectionCard("Text size", null, false, ComposableLambdaKt.rememberLambda(1805045977, new GlassSettingsLambda(config, onConfigChange, 1, (byte) 0), composer), composer, 3078, 6);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GlassSettingsLambda(changed, onConfigChange, config));
        }
    }

    /**
     * Returns the map's live key view, in the map's iteration order; callers copy it through plus
     * before use.
     */
    private static Iterable map(Map byCategory) {
        return byCategory.keySet();
    }

    /**
     * "Glass" tab: a Material card with sample tiles drawn from spec "ox001", then the Glass feel
     * and Effects cards.
     */
    public static final void glassSection(LookConfig config, ShapeBounds palette, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(1457750774);
        int dirty = (composer.h(config) ? 4 : 2) | changed | (composer.h(palette) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            // The sample spec is looked up once per composition.
            Object sampleSlot = composer.K();
            if (sampleSlot == ComposeUtils.EMPTY) {
                sampleSlot = WeatherHelper.DEFAULT.findSpecById(context, "ox001");
                composer.f0(sampleSlot);
            }
            ComplicationLayout sampleDesign = (ComplicationLayout) sampleSlot;
            // Integer division happens before the float conversion: a 411-dp screen gives (411 -
            // 70) / 2 = 170, not 170.5.
            float tileWidth = (((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenWidthDp - 70) / 2;
            // defaults 2: no subtitle, proOnly stays true as passed.
            sectionCard("Material", null, true, ComposableLambdaKt.rememberLambda(-847847283, new MaterialSectionContent(config, tileWidth, onConfigChange, sampleDesign, palette), composer), composer, 3462, 2);
            sectionCard("Glass feel", null, true, ComposableLambdaKt.rememberLambda(1891064644, new GlassSettingsLambda(config, onConfigChange, 3, (byte) 0), composer), composer, 3462, 2);
            sectionCard("Effects", null, true, ComposableLambdaKt.rememberLambda(1950285381, new GlassSettingsLambda(config, onConfigChange, 4, (byte) 0), composer), composer, 3462, 2);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestart(config, palette, onConfigChange, changed, 13));
        }
    }

    /**
     * "Move & resize" card: builds the list of movable items shown as choices and passes it, with
     * the current selection and its offsets, to the card content; keyword layouts also get a
     * Corners card. For keyword layouts the items come from text regions laid out at 600×600; for
     * other designs they are derived from each element's type and template.
     */
    public static final void layoutSection(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, String selectedItem, ComposableContent onSelectItem,
            ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(826187547);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(night) ? 2048 : 1024) | (composer.f(selectedItem) ? 16384 : 8192) | (composer.h(onSelectItem) ? 131072 : 65536)
                | (composer.h(onConfigChange) ? 1048576 : 524288);
        // Skip test for seven parameters: 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 = 599186.
        if (composer.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            // The layout size provided by widgetEditor through scaleCache, or null when it
            // provided none.
            float[] layoutSize = (float[]) composer.j(scaleCache);
            String designId = design.name;
            String layoutId = design.keyword;
            Map positions = config.offsets;
            // Items are rebuilt when the design id, the offsets map, the palette or the layout
            // size changes; other config edits reuse them.
            boolean invalid = composer.f(designId) | composer.f(positions) | composer.f(palette) | composer.f(layoutSize);
            Object itemsSlot = composer.K();
            if (invalid || itemsSlot == ComposeUtils.EMPTY) {
                // Keyword layouts list their text regions as laid out by FaceRenderer.
                if (layoutId != null) {
                    Object result;
                    try {
                        FaceRenderer renderer = new FaceRenderer(context);
                        SharedPreferences prefs = GlassPrefs.sp;
                        // The fixed 600×600 size only serves to get region ids and labels;
                        // positions are not used here.
                        Iterable texts = renderer.layoutText(design, GlassPrefs.createDynamicScheme(config, night), palette, 600, 600, layoutSize);
                        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(texts));
                        result = items;
                        for (TextRegion text : (Iterable<TextRegion>) texts) {
                            String textId = text.id;
                            // Labels are trimmed and cut to 16 characters; a blank label becomes
                            // "Text".
                            String label = Strings.take(Strings.trim(text.label).toString(), 16);
                            if (label.length() == 0) {
                                label = "Text";
                            }
                            items.add(new KeyValue(textId, label));
                        }
                    } catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    // Any failure during layout gives DefaultList.INSTANCE instead of a partial
                    // list.
                    itemsSlot = (List) (result instanceof FailureResult ? DefaultList.INSTANCE : result);
                } else {
                    List collections = WidgetCatalog.categories;
                    // The first item, "all", lets every text be moved together; its id is the
                    // string "all", not an index.
                    ArrayList items = (ArrayList) kotlin.collections.CollectionsKt.mutableListOf(new KeyValue[]{new KeyValue("all", "All text")});
                    // Counts how often each label occurs so repeats get a number suffix.
                    HashMap labelCounts = new HashMap<>();
                    ArrayList elements = design.elements;
                    int size = elements.size();
                    int index = 0;
                    int cursor = 0;
                    while (cursor < size) {
                        Object next = elements.get(cursor);
                        cursor++;
                        // The index counts every element, including ones skipped below, so ids
                        // stay equal to the element's position in design.elements.
                        int nextIndex = index + 1;
                        String label = null;
                        // A negative index can only come from overflow of the counter; it throws.
                        if (index < 0) {
                            ArrayUtil.throwIndexOverflow();
                            throw null;
                        }
                        WidgetSpec element = (WidgetSpec) next;
                        String type = element.type;
                        // Text with a clock field is named by hasTimeFields: "Time" when true,
                        // "Date" otherwise.
                        if (Objects2.areEqual(type, "text") && element.clk != null) {
                            label = element.hasTimeFields() ? "Time" : "Date";
                        } else if (Objects2.areEqual(type, "text")) {
                            String template = element.text;
                            if (template == null) {
                                template = "";
                            }
                            // A null template counts as empty and falls through to the plain-text
                            // rule.
                            if (Strings.contains(template, "{w.loc}", false)) {
                                label = "Location";
                            } else if (!Strings.contains(template, "{w.temp}", false) && !Strings.contains(template, "{w.t}", false)) {
                                if (Strings.contains(template, "{w.desc}", false)) {
                                    label = "Condition";
                                } else if (!Strings.contains(template, "{w.hi}", false) && !Strings.contains(template, "{w.lo}", false)) {
                                    if (Strings.contains(template, "{m.title}", false)) {
                                        label = "Song";
                                    } else if (Strings.contains(template, "{m.artist}", false)) {
                                        label = "Artist";
                                    } else if (Strings.contains(template, "{bat", false)) {
                                        label = "Battery";
                                    } else if (Strings.contains(template, "{greet}", false)) {
                                        label = "Greeting";
                                    } else if (Strings.contains(template, "{ev.", false)) {
                                        label = "Event";
                                    } else if (Strings.contains(template, "{alarm", false)) {
                                        label = "Alarm";
                                    } else if (!Strings.contains(template, "{fc", false) && !Strings.contains(template, "{hr", false)) {
                                        if (Strings.contains(template, "{day", false)) {
                                            label = "Week";
                                        } else {
                                            // Removes every {…} placeholder, leaving the literal
                                            // text: "Hello {x} there" becomes "Hello  there", then
                                            // trimmed and cut to 14 characters.
                                            Pattern pattern = Pattern.compile("\\{[^}]*\\}");
                                            pattern.getClass();
                                            String plainText = pattern.matcher(template).replaceAll("");
                                            plainText.getClass();
                                            label = Strings.take(Strings.trim(plainText).toString(), 14);
                                            if (label.length() == 0) {
                                                label = "Text";
                                            }
                                        }
                                    } else {
                                        label = "Forecast";
                                    }
                                } else {
                                    label = "High / low";
                                }
                            } else {
                                label = "Temperature";
                            }
                        } else if (Objects2.areEqual(type, "icon") && Strings.startsWith(element.nText, "wx:", false)) {
                            label = "Weather icon";
                        } else if (Objects2.areEqual(type, "app")) {
                            label = MathUtils.concat("App ", element.slot + 1);
                        }
                        // Elements without a label are not listed, but their position still
                        // consumes an index.
                        if (label != null) {
                            Integer previous = (Integer) labelCounts.get(label);
                            int count;
                            if (previous != null) {
                                count = previous;
                            } else {
                                count = 0;
                            }
                            count++;
                            labelCounts.put(label, count);
                            // The id is the element's position as a string, for example "3".
                            String itemId = String.valueOf(index);
                            // The second "Temperature" becomes "Temperature 2"; the first keeps
                            // its bare name.
                            if (count > 1) {
                                label = label + " " + count;
                            }
                            items.add(new KeyValue(itemId, label));
                        }
                        index = nextIndex;
                    }
                    itemsSlot = items;
                }
                composer.f0(itemsSlot);
            }
            List items = (List) itemsSlot;
            // Offsets for the selected item are looked up on every pass, so they track config
            // edits immediately.
            List selectedPosition = config.getOffsetsFor(selectedItem);
            sectionCard("Move & resize", "Drag text or app icons on the preview, or pick an item and nudge it", true,
                    ComposableLambdaKt.rememberLambda(-718552092, new LayoutItemsContent(items, selectedItem, onSelectItem, onConfigChange, config, selectedPosition, colors), composer), composer, 3510, 0);
            // Corners card is offered only for keyword layouts.
            if (layoutId != null) {
                composer.V(-602635928);
                sectionCard("Corners", "100% is the designer's own radius", false,
                        ComposableLambdaKt.rememberLambda(-117684759, new GlassSettingsLambda(config, onConfigChange, 10, (byte) 0), composer), composer, 3126, 4);
            } else {
                composer.V(-1543277849);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LayoutSectionRestart(design, config, palette, night, selectedItem, onSelectItem, onConfigChange, changed));
        }
    }

    /**
     * "Start over" card; the content receives config, the original config and onConfigChange, so a
     * reset can emit the original back through the callback.
     */
    public static final void resetSection(LookConfig config, LookConfig original, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(-461979334);
        int dirty = (composer.h(config) ? 4 : 2) | changed | (composer.h(original) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            sectionCard("Start over", null, false, ComposableLambdaKt.rememberLambda(2002349955, new ResetSectionLambda(onConfigChange, original, config), composer), composer, 3078, 6);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResetSectionLambda(config, original, onConfigChange, changed));
        }
    }

    /**
     * Personal cards for keyword layouts: "Your photo" when the template's globals contain
     * "profile", "Your name" when they contain "name", and "Wording" when layout produces editable
     * text regions. Each check is cached per layout id.
     */
    public static final void personalSection(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, ComposableContent onConfigChange, Composer composer, int changed) {
        composer.W(1837070868);
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.g(night) ? 2048 : 1024) | (composer.h(onConfigChange) ? 16384 : 8192);
        // Defaults to true and is cleared below when the template lacks a "name" global.
        boolean hasName = true;
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            String layoutId = design.keyword;
            // Without a keyword there is nothing to personalise; the restart group is still closed
            // and given its lambda before returning.
            if (layoutId == null) {
                RestartScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new SectionPanelRestart(design, config, palette, night, onConfigChange, changed, 0));
                    return;
                }
                return;
            }
            OnyxRenderer layouts = OnyxRenderer.INSTANCE;
            // The template is reloaded only when the layout id changes.
            boolean layoutChanged = composer.f(layoutId);
            Object photoSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            if (layoutChanged || photoSlot == empty) {
                context.getClass();
                PresetLoader layout = OnyxRenderer.loadTemplate(context, layoutId);
                UiNode layoutBody;
                Map fields;
                boolean hasProfile;
                // Any missing link in template → presetRoot → globals gives false instead of
                // throwing.
                if (layout != null && (layoutBody = layout.presetRoot) != null && (fields = layoutBody.globals) != null && fields.containsKey("profile")) {
                    hasProfile = true;
                } else {
                    hasProfile = false;
                }
                photoSlot = hasProfile;
                composer.f0(photoSlot);
            }
            // The stored Boolean decides whether the photo card is composed.
            if ((Boolean) photoSlot) {
                composer.V(193556994);
                sectionCard("Your photo", "Shown in the round picture of this widget", false,
                        ComposableLambdaKt.rememberLambda(-900804346, new SectionRestart(context, onConfigChange, config), composer), composer, 3126, 4);
            } else {
                composer.V(1646229454);
            }
            composer.p(false);
            boolean nameLayoutChanged = composer.f(layoutId);
            Object nameSlot = composer.K();
            if (nameLayoutChanged || nameSlot == empty) {
                context.getClass();
                PresetLoader layout = OnyxRenderer.loadTemplate(context, layoutId);
                UiNode layoutBody;
                Map fields;
                // Same template walk as above, this time for the "name" global.
                if (layout == null || (layoutBody = layout.presetRoot) == null || (fields = layoutBody.globals) == null || !fields.containsKey("name")) {
                    hasName = false;
                }
                nameSlot = hasName;
                composer.f0(nameSlot);
            }
            if ((Boolean) nameSlot) {
                composer.V(193586222);
                sectionCard("Your name", "The name this widget greets", false, ComposableLambdaKt.rememberLambda(-1077305923, new GlassSettingsLambda(onConfigChange, config), composer), composer, 3126,
                        4);
            } else {
                composer.V(1646229454);
            }
            composer.p(false);
            // Same layout size source as layoutSection, so the editable regions match the preview.
            float[] layoutSize = (float[]) composer.j(scaleCache);
            boolean invalid = composer.f(layoutId) | composer.f(palette) | composer.f(layoutSize);
            Object wordingSlot = composer.K();
            if (invalid || wordingSlot == empty) {
                Object result;
                try {
                    FaceRenderer renderer = new FaceRenderer(context);
                    SharedPreferences prefs = GlassPrefs.sp;
                    // Layout runs against a copy of config built with EmptyMap.INSTANCE in one of
                    // its map arguments, at a fixed 600×600 size.
                    Iterable texts = renderer.layoutText(design,
                            GlassPrefs.createDynamicScheme(LookConfig.copy(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false,
                            false, false, 0, null, null, null, null, EmptyMap.INSTANCE, 4194303), night), palette, 600, 600, layoutSize);
                    ArrayList editable = new ArrayList<>();
                    result = editable;
                    for (Object text : texts) {
                        // Only regions flagged editable are offered for rewording.
                        if (((TextRegion) text).editable) {
                            editable.add(text);
                        }
                    }
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                // A layout failure gives an empty-result fallback and hides the Wording card.
                wordingSlot = (List) (result instanceof FailureResult ? DefaultList.INSTANCE : result);
                composer.f0(wordingSlot);
            }
            Collection editableTexts = (List) wordingSlot;
            // The card is left out when there are no editable regions.
            if (!editableTexts.isEmpty()) {
                composer.V(193607006);
                sectionCard("Wording", "Rewrite the labels of this widget \u2014 leave a field empty to bring the original back",
                        false, ComposableLambdaKt.rememberLambda(852924926, new EditorSlotLambda(editableTexts, onConfigChange, config, colors, 6), composer), composer, 3126, 4);
            } else {
                composer.V(1646229454);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionPanelRestart(design, config, palette, night, onConfigChange, changed, 1));
        }
    }

    /**
     * Round icon button: 48 units with a colors.m-tinted background and a 26-unit icon, or, when
     * small, 40 units with a colors.p background and an 18-unit icon. onClick fires on tap.
     */
    public static final void roundIconButton(VectorIcon icon, Modifier modifier, boolean small, ChoiceCallback onClick, Composer composer, int changed, int defaults) {
        composer.W(2129345229);
        int dirty = (composer.f(icon) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16);
        // defaults bit 4 marks small as omitted by the caller.
        int smallDefault = defaults & 4;
        if (smallDefault != 0) {
            // An omitted small is marked as static (0x180), so it never triggers recomposition by
            // itself.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(small) ? 256 : 128;
        }
        int dirtyAll = dirty | (composer.h(onClick) ? 2048 : 1024);
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            // The default value is applied only inside the body; the restart lambda keeps the raw
            // argument and defaults so the same rule is applied on restart.
            if (smallDefault != 0) {
                small = false;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // The caller's modifier is the base, so its constraints come first and the size, clip,
            // background and click are added on top.
            Modifier buttonModifier = androidx.compose.foundation.a.d(15, null, onClick,
                    androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifier, small ? 40.0F : 48.0F),
                    Shapes.circle), small ? colors.p : ColorValue.withAlpha(colors.m, 0.14F), Shapes.RECTANGLE), false);
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, buttonModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            long tint = colors.m;
            // Icon size follows the button size: 18 for small, 26 otherwise.
            float iconSize = small ? 18.0F : 26.0F;
            IconKt.icon(icon, null, androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, iconSize), tint, composer, dirtyAll & 0xe | 0x30, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CardRestart(icon, modifier, small, onClick, changed, defaults, 3));
        }
    }

    /**
     * Full-screen presets browser with two tabs: "My presets" (saved presets, each with a delete
     * button) and "Collection" (shared presets), shown as a two-column grid of previews. Tapping a
     * tile calls onApply with that preset; the footer button opens a dialog to save the current
     * look, and back or the close button calls onClose.
     */
    public static final void presetsScreen(ComplicationLayout design, LookConfig config, ShapeBounds palette, ScreenSize insets, ComposableContent onApply, ChoiceCallback onClose, Composer composer, int changed) {
        Shape shape = Shapes.RECTANGLE;
        VerticalBias top = Critter.lineStart;
        HorizontalBias start = Critter.edgeStart;
        BiasAlignment topStart = Critter.topStart;
        composer.W(1723440622);
        // onClose is not probed; the skip value 74898 covers design, config, palette, insets and
        // onApply.
        int dirty = changed | (composer.h(design) ? 4 : 2) | (composer.h(config) ? 32 : 16) | (composer.h(palette) ? 256 : 128)
                | (composer.f(insets) ? 2048 : 1024) | (composer.h(onApply) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x12493) != 74898)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // Tab index: 0 is My presets, 1 is Collection.
            Object tabSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            if (tabSlot == empty) {
                tabSlot = StateFactory.mutableIntStateOf(0);
                composer.f0(tabSlot);
            }
            IntState selectedTab = (IntState) tabSlot;
            Object saveDialogSlot = composer.K();
            if (saveDialogSlot == empty) {
                saveDialogSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.f0(saveDialogSlot);
            }
            MutableState showSaveDialog = (MutableState) saveDialogSlot;
            // A version counter that the delete action and the save dialog receive; changing it
            // makes the saved list below be read again.
            Object versionSlot = composer.K();
            if (versionSlot == empty) {
                versionSlot = StateFactory.mutableIntStateOf(0);
                composer.f0(versionSlot);
            }
            IntState presetsVersion = (IntState) versionSlot;
            // Saved presets are read from GlassPrefs only on first composition or when the version
            // changes.
            boolean versionChanged = composer.changedInt(presetsVersion.getIntValue());
            Object presetsSlot = composer.K();
            if (versionChanged || presetsSlot == empty) {
                SharedPreferences prefs = GlassPrefs.sp;
                presetsSlot = GlassPrefs.getPresets();
                composer.f0(presetsSlot);
            }
            List presets = (List) presetsSlot;
            // Read from the configuration on each pass so tiles resize after rotation.
            int screenWidthDp = ((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenWidthDp;
            Object backSlot = composer.K();
            if (backSlot == empty) {
                backSlot = new CloseAction(onClose, 2);
                composer.f0(backSlot);
            }
            // The back handler routes system back to onClose through the same action as the header
            // button.
            ArrayUtil.backHandler(false, (ChoiceCallback) backSlot, composer, 0, 1);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            Modifier screenModifier = androidx.compose.foundation.a.b(fillMaxSize, colors.b, shape);
            MeasurePolicy screenPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, screenModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(screenPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap, composer, setLocalMap);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(materialized, composer, setModifier);
            // Content starts below the top inset so the header clears the status bar.
            Modifier columnModifier = androidx.compose.foundation.layout.c.j(fillMaxSize, 0.0F, insets.top, 0.0F, 0.0F, 13);
            Arrangement verticalTop = Arrangement.Top;
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(verticalTop, start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = CoroutineUtils.materializeModifier(composer, columnModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            Updater.set(columnLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            Updater.set(columnMaterialized, composer, setModifier);
            Modifier headerModifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.a,
                    56.0F), 8.0F, 0.0F, 2);
            VerticalBias centerVertically = Critter.lineCenter;
            RowColumnPolicy headerPolicy = Rows.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal headerLocalMap = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = CoroutineUtils.materializeModifier(composer, headerModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(headerPolicy, composer, setMeasurePolicy);
            Updater.set(headerLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), headerHash)) {
                Updater.setCompositeKeyHash(headerHash, composer, headerHash, setHash);
            }
            Updater.set(headerMaterialized, composer, setModifier);
            // Close button in the header calls onClose directly.
            headerIconButton(EditorIcons.close(), "Close", onClose, composer, 432);
            long titleColor = colors.j;
            long titleSize = Units.sp(20);
            FontDescriptor titleWeight = FontDescriptor.BOLD;
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            ColorConverter.text("Presets",
                    androidx.compose.foundation.layout.c.j(modifierCompanion, 10.0F, 0.0F, 0.0F, 0.0F, 14)
                    .d(new LayoutWeightElement(1.0F, true)), titleColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199686, 0, 131024);
            composer.p(true);
            Modifier tabsModifier = androidx.compose.foundation.layout.c.h(modifierCompanion, 16.0F, 0.0F, 2);
            RowColumnPolicy tabsPolicy = Rows.rowMeasurePolicy(new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0)), top, composer, 6);
            int tabsHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal tabsLocalMap = composer.currentCompositionLocalMap();
            Modifier tabsMaterialized = CoroutineUtils.materializeModifier(composer, tabsModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(tabsPolicy, composer, setMeasurePolicy);
            Updater.set(tabsLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), tabsHash)) {
                Updater.setCompositeKeyHash(tabsHash, composer, tabsHash, setHash);
            }
            Updater.set(tabsMaterialized, composer, setModifier);
            // Chips show which tab is active by comparing with selectedTab.
            boolean myPresetsSelected = selectedTab.getIntValue() == 0;
            Object myPresetsClick = composer.K();
            if (myPresetsClick == empty) {
                myPresetsClick = new SizeSelectAction(0, selectedTab);
                composer.f0(myPresetsClick);
            }
            // Each chip action stores its tab index; both are created once because they only hold
            // the state object.
            tagChip("My presets", myPresetsSelected, (ChoiceCallback) myPresetsClick, composer, 390);
            boolean collectionSelected = selectedTab.getIntValue() == 1;
            Object collectionClick = composer.K();
            if (collectionClick == empty) {
                collectionClick = new SizeSelectAction(1, selectedTab);
                composer.f0(collectionClick);
            }
            tagChip("Collection", collectionSelected, (ChoiceCallback) collectionClick, composer, 390);
            composer.p(true);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(modifierCompanion, 12.0F));
            // Collection tab replaces the list with the shared presets from
            // GlassPrefs.sharedChanges.
            if (selectedTab.getIntValue() != 0) {
                SharedPreferences prefs = GlassPrefs.sp;
                presets = (List) GlassPrefs.sharedChanges.getValue();
            }
            Modifier listModifier = androidx.compose.foundation.layout.c.h(MathUtils2.verticalScroll(new LayoutWeightElement(1.0F, true), MathUtils2.rememberScrollState(composer)),
                    16.0F, 0.0F, 2);
            RowColumnPolicy listPolicy = Columns.columnMeasurePolicy(verticalTop, start, composer, 0);
            int listHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal listLocalMap = composer.currentCompositionLocalMap();
            Modifier listMaterialized = CoroutineUtils.materializeModifier(composer, listModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(listPolicy, composer, setMeasurePolicy);
            Updater.set(listLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), listHash)) {
                Updater.setCompositeKeyHash(listHash, composer, listHash, setHash);
            }
            Updater.set(listMaterialized, composer, setModifier);
            // The empty hint appears only on the My presets tab; an empty collection shows
            // nothing.
            if (selectedTab.getIntValue() == 0 && presets.isEmpty()) {
                composer.V(-382963157);
                long hintColor = colors.k;
                long hintSize = Units.sp(14);
                ColorConverter.text("No presets yet. Save the look you're editing to reuse it on any widget.",
                        androidx.compose.foundation.layout.c.f(modifierCompanion, 8.0F), hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 3126, 0, 131056);
            } else {
                composer.V(-438105182);
            }
            composer.p(false);
            // Integer division before conversion: a 411-dp screen gives (411 - 44) / 2 = 183 per
            // tile.
            float tileWidth = (screenWidthDp - 44) / 2;
            composer.V(1373128515);
            // Two tiles per row; an odd count leaves the last row with one tile.
            ArrayList rows = (ArrayList) kotlin.collections.CollectionsKt.chunked(presets, 2);
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                Iterable row = (List) rowItem;
                Arrangement rowSpacing = new Arrangement(12.0F, new WidgetContentLambda(1, (byte) 0));
                Modifier rowModifier = androidx.compose.foundation.layout.c.j(modifierCompanion, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                RowColumnPolicy rowPolicy = Rows.rowMeasurePolicy(rowSpacing, top, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal rowLocalMap = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = CoroutineUtils.materializeModifier(composer, rowModifier);
                ComposeNode.companion.getClass();
                NodeFactory rowFactory = ComposeNode.constructor;
                composer.Y();
                if (composer.inserting) {
                    composer.k(rowFactory);
                } else {
                    composer.i0();
                }
                Updater.set(rowPolicy, composer, ComposeNode.setMeasurePolicy);
                Updater.set(rowLocalMap, composer, ComposeNode.setResolvedCompositionLocals);
                NodeSetter rowSetHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowHash)) {
                    Updater.setCompositeKeyHash(rowHash, composer, rowHash, rowSetHash);
                }
                Updater.set(rowMaterialized, composer, ComposeNode.setModifier);
                composer.V(-1783394869);
                for (HomeItem preset : (Iterable<HomeItem>) row) {
                    // Tile width is fixed, so a single tile in the last row keeps its size rather
                    // than stretching.
                    Modifier tileModifier = WallpaperScreens.selectionBorderFlags(androidx.compose.foundation.layout.d.k(tileWidth), colors, Shapes.rounded(22.0F), 12);
                    // The apply action is rebuilt when onApply (slot bits 16384) or the preset
                    // changes.
                    boolean invalid = (dirty & 0xe000) == 16384 | composer.h(preset);
                    Object applySlot = composer.K();
                    if (invalid || applySlot == empty) {
                        applySlot = new KindedLambda(18, onApply, preset);
                        composer.f0(applySlot);
                    }
                    Modifier clickableModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.d(15, null,
                            (ChoiceCallback) applySlot, tileModifier, false), 6.0F);
                    RowColumnPolicy tilePolicy = Columns.columnMeasurePolicy(verticalTop, start, composer, 0);
                    int tileHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocal tileLocalMap = composer.currentCompositionLocalMap();
                    Modifier tileMaterialized = CoroutineUtils.materializeModifier(composer, clickableModifier);
                    ComposeNode.companion.getClass();
                    NodeFactory tileFactory = ComposeNode.constructor;
                    composer.Y();
                    if (composer.inserting) {
                        composer.k(tileFactory);
                    } else {
                        composer.i0();
                    }
                    NodeSetter tileSetMeasurePolicy = ComposeNode.setMeasurePolicy;
                    Updater.set(tilePolicy, composer, tileSetMeasurePolicy);
                    NodeSetter tileSetLocalMap = ComposeNode.setResolvedCompositionLocals;
                    Updater.set(tileLocalMap, composer, tileSetLocalMap);
                    NodeSetter tileSetHash = ComposeNode.setCompositeKeyHash;
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), tileHash)) {
                        Updater.setCompositeKeyHash(tileHash, composer, tileHash, tileSetHash);
                    }
                    NodeSetter tileSetModifier = ComposeNode.setModifier;
                    Updater.set(tileMaterialized, composer, tileSetModifier);
                    MeasurePolicy previewPolicy = Boxes.boxMeasurePolicy(topStart, false);
                    int previewHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocal previewLocalMap = composer.currentCompositionLocalMap();
                    Modifier previewMaterialized = CoroutineUtils.materializeModifier(composer, modifierCompanion);
                    composer.Y();
                    if (composer.inserting) {
                        composer.k(tileFactory);
                    } else {
                        composer.i0();
                    }
                    Updater.set(previewPolicy, composer, tileSetMeasurePolicy);
                    Updater.set(previewLocalMap, composer, tileSetLocalMap);
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), previewHash)) {
                        Updater.setCompositeKeyHash(previewHash, composer, previewHash, tileSetHash);
                    }
                    Updater.set(previewMaterialized, composer, tileSetModifier);
                    WallpaperScreens.wallpaperItem(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.a, 120.0F),
                            Shapes.rounded(17.0F), null, ComposableLambdaKt.rememberLambda(-188240348, new ItemContentLambda(design, config, preset, palette, tileWidth), composer), composer, 3078,
                            4);
                    // Delete buttons exist only on My presets; shared presets cannot be removed
                    // here.
                    if (selectedTab.getIntValue() == 0) {
                        composer.V(-467222813);
                        BiasAlignment topEnd = Critter.topEnd;
                        Modifier deleteModifier = androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.a.a.align(topEnd),
                                6.0F), 28.0F), Shapes.circle), ColorConverter.color(3003121664L), shape);
                        boolean presetChanged = composer.h(preset);
                        Object deleteSlot = composer.K();
                        if (presetChanged || deleteSlot == empty) {
                            // The delete action receives the preset and the version counter, so
                            // the list can be reloaded after removal.
                            deleteSlot = new KindedLambda(19, preset, presetsVersion);
                            composer.f0(deleteSlot);
                        }
                        Modifier deleteClickable = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) deleteSlot, deleteModifier, false);
                        MeasurePolicy deletePolicy = Boxes.boxMeasurePolicy(Critter.center, false);
                        int deleteHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocal deleteLocalMap = composer.currentCompositionLocalMap();
                        Modifier deleteMaterialized = CoroutineUtils.materializeModifier(composer, deleteClickable);
                        composer.Y();
                        if (composer.inserting) {
                            composer.k(tileFactory);
                        } else {
                            composer.i0();
                        }
                        Updater.set(deletePolicy, composer, tileSetMeasurePolicy);
                        Updater.set(deleteLocalMap, composer, tileSetLocalMap);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), deleteHash)) {
                            Updater.setCompositeKeyHash(deleteHash, composer, deleteHash, tileSetHash);
                        }
                        Updater.set(deleteMaterialized, composer, tileSetModifier);
                        VectorIcon deleteIcon = EditorIcons.close();
                        long white = ColorValue.white;
                        Modifier deleteIconSize = androidx.compose.foundation.layout.d.g(modifierCompanion, 16.0F);
                        IconKt.icon(deleteIcon, "Delete", deleteIconSize, white, composer, 3504, 0);
                        composer.p(true);
                    } else {
                        composer.V(-1655060629);
                    }
                    composer.p(false);
                    composer.p(true);
                    String presetName = preset.title;
                    long nameColor = colors.j;
                    long nameSize = Units.sp(13);
                    FontDescriptor nameWeight = FontDescriptor.MEDIUM;
                    ColorConverter.text(presetName, androidx.compose.foundation.layout.c.f(modifierCompanion, 8.0F), nameColor, nameSize, nameWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 199728, 0, 131024);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // The footer adds 14 units above the bottom inset so the button clears the navigation
            // bar.
            Modifier footerModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, 16.0F, 8.0F, 16.0F, insets.bottom + 14.0F);
            MeasurePolicy footerPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int footerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal footerLocalMap = composer.currentCompositionLocalMap();
            Modifier footerMaterialized = CoroutineUtils.materializeModifier(composer, footerModifier);
            ComposeNode.companion.getClass();
            NodeFactory footerFactory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(footerFactory);
            } else {
                composer.i0();
            }
            Updater.set(footerPolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(footerLocalMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter footerSetHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), footerHash)) {
                Updater.setCompositeKeyHash(footerHash, composer, footerHash, footerSetHash);
            }
            Updater.set(footerMaterialized, composer, ComposeNode.setModifier);
            Object saveClick = composer.K();
            if (saveClick == empty) {
                // Opening the save dialog only flips the flag; the name state is created when the
                // dialog is composed.
                saveClick = new StateLambda(showSaveDialog, 9);
                composer.f0(saveClick);
            }
            ColorUtils.primaryButton("Save current look", (ChoiceCallback) saveClick, null, null, composer, 54, 12);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            // The dialog is composed only while the flag is set, so the preset name starts empty
            // on every opening.
            if ((Boolean) showSaveDialog.getValue()) {
                composer.V(983888187);
                Object nameSlot = composer.K();
                if (nameSlot == empty) {
                    nameSlot = StateFactory.mutableStateOf("");
                    composer.f0(nameSlot);
                }
                MutableState presetNameState = (MutableState) nameSlot;
                Object dismissSlot = composer.K();
                if (dismissSlot == empty) {
                    dismissSlot = new StateLambda(showSaveDialog, 10);
                    composer.f0(dismissSlot);
                }
                // The save button gets the config, the typed name, the dialog flag, the tab state
                // and the version counter, so saving can close the dialog, switch tabs and reload
                // the list.
                AlertDialogs.alertDialog((ChoiceCallback) dismissSlot, ComposableLambdaKt.rememberLambda(-95051391, new SavePresetButton(config, presetNameState, showSaveDialog, selectedTab, presetsVersion), composer), null,
                        ComposableLambdaKt.rememberLambda(413727423, new DialogSlotContent(showSaveDialog, 2), composer), DialogTitles.savePreset, ComposableLambdaKt.rememberLambda(1176895644, new DialogSlotContent(presetNameState, 1), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.V(926851380);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PresetsScreenRestart(design, config, palette, insets, onApply, onClose, changed));
        }
    }

    /**
     * Clickable tile of fixed width: a rounded preview box of width×height drawing content,
     * bordered 3 units in colors.m when selected or 1 unit in colors.q otherwise, above a one-line
     * label.
     */
    public static final void previewTile(String label, boolean selected, float width, float height, ChoiceCallback onClick, SlotFunction3 content, Composer composer, int changed) {
        composer.W(2054111465);
        int dirtyLabel = changed | (composer.f(label) ? 4 : 2);
        // selected is probed only when the caller left its slot empty; 0x30000 marks the content
        // slot as static.
        int dirty = ((changed & 0x30) == 0 ? dirtyLabel | (composer.g(selected) ? 32 : 16) : dirtyLabel) | (composer.c(width) ? 256 : 128)
                | (composer.h(onClick) ? 16384 : 8192) | 0x30000;
        if (composer.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            Modifier tileModifier = androidx.compose.foundation.a.d(15, null, onClick, androidx.compose.foundation.layout.d.k(width), false);
            HorizontalBias centerHorizontally = Critter.edgeCenter;
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, tileModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(columnPolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            // The border and the clip use the same 18-unit rounding so the border follows the
            // preview's corners.
            WallpaperScreens.wallpaperItem(ArrayUtil.border(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.k(width), height),
                    selected ? 3.0F : 1.0F, selected ? colors.m : colors.q, Shapes.rounded(18.0F)), Shapes.rounded(18.0F), null,
                    ComposableLambdaKt.rememberLambda(-558945460, new SlotWrapper(6, content), composer), composer, 3072, 4);
            // Selected labels switch both colour and weight.
            long labelColor = selected ? colors.m : colors.k;
            long labelSize = Units.sp(11);
            FontDescriptor labelWeight = selected ? FontDescriptor.SEMI_BOLD : FontDescriptor.NORMAL;
            ColorConverter.text(label, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 0.0F, 5.0F, 0.0F, 0.0F, 13), labelColor, labelSize, labelWeight, null, 0L,
                    null, 0L, 2, false, 1, 0, null, composer, dirty & 0xe | 0xc30, 3120, 120784);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewTileRestart(label, selected, width, height, onClick, content, changed));
        }
    }

    /**
     * 42-unit round header button with a 20-unit icon tinted colors.j; contentDescription is
     * passed through for accessibility.
     */
    public static final void headerIconButton(VectorIcon icon, String contentDescription, ChoiceCallback onClick, Composer composer, int changed) {
        composer.W(425880323);
        int dirty;
        // Each of the three slots is probed only when the caller left it empty.
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            Modifier buttonModifier = androidx.compose.foundation.a.d(15, null, onClick,
                    androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, 42.0F), Shapes.circle),
                    colors.p, Shapes.RECTANGLE), false);
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, buttonModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            long tint = colors.j;
            // Forwards icon's bits (0xe) and contentDescription's bits (0x70) directly, because
            // the icon call takes those two first.
            IconKt.icon(icon, contentDescription, androidx.compose.foundation.layout.d.g(modifierCompanion, 20.0F), tint, composer, dirty & 0xe | 0x180 | dirty & 0x70, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeaderButtonRestart(icon, contentDescription, onClick, changed, 13));
        }
    }

    /**
     * Rounded card with a title, an optional pro badge, an optional subtitle and the caller's
     * content. The badge appears when proOnly is true and ProStatus.isPro() is false; content is
     * called last, below a 10-unit gap.
     */
    public static final void sectionCard(String title, String subtitle, boolean proOnly, Function2 content, Composer composer, int changed, int defaults) {
        composer.W(1191622695);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // defaults bit 2 marks subtitle as omitted.
        int subtitleDefault = defaults & 2;
        String subtitleText;
        // An omitted subtitle is marked static (0x30) and becomes null inside the body.
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            subtitleText = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitleText = subtitle;
            dirty |= composer.f(subtitle) ? 32 : 16;
        } else {
            subtitleText = subtitle;
        }
        // defaults bit 4 marks proOnly as omitted; it becomes false inside the body.
        int proDefault = defaults & 4;
        if (proDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(proOnly) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            // Defaults are applied only when the body runs, and the restart lambda receives the
            // resolved values.
            if (subtitleDefault != 0) {
                subtitleText = null;
            }
            if (proDefault != 0) {
                proOnly = false;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // 12-unit gap below the card and 14-unit inner padding; the border style comes from
            // selectionBorderFlags.
            Modifier cardModifier = androidx.compose.foundation.layout.c.f(WallpaperScreens.selectionBorderFlags(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.a,
                    0.0F, 0.0F, 0.0F, 12.0F, 7), colors, Shapes.rounded(24.0F), 8), 14.0F);
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, Critter.edgeStart, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, cardModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap, composer, setLocalMap);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(materialized, composer, setModifier);
            VerticalBias centerVertically = Critter.lineCenter;
            RowColumnPolicy titleRowPolicy = Rows.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal titleRowLocalMap = composer.currentCompositionLocalMap();
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            Modifier titleRowMaterialized = CoroutineUtils.materializeModifier(composer, modifierCompanion);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(titleRowPolicy, composer, setMeasurePolicy);
            Updater.set(titleRowLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), titleRowHash)) {
                Updater.setCompositeKeyHash(titleRowHash, composer, titleRowHash, setHash);
            }
            Updater.set(titleRowMaterialized, composer, setModifier);
            ColorConverter.text(title, null, colors.j, Units.sp(15), FontDescriptor.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x30c00, 0,
                    131026);
            // Paying users never see the badge, even on cards marked proOnly.
            if (proOnly && !ProStatus.isPro()) {
                composer.V(-385025174);
                ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.k(8.0F));
                PaywallUi.proBadge(null, composer, 0, 1);
            } else {
                composer.V(-410817515);
            }
            composer.p(false);
            composer.p(true);
            // A null subtitle leaves no gap, so cards without one start their content right after
            // the title row.
            if (subtitleText != null) {
                composer.V(1410872406);
                // dirty >> 3 & 0xe moves subtitle's bits (slot 1, bits 4–6) into slot 0 for the
                // text call.
                ColorConverter.text(subtitleText, null, colors.l, Units.sp(12), null, null, 0L, null, Units.sp(16), 0, false, 0, 0, null, composer,
                        dirty >> 3 & 0xe | 0xc00, 6, 130034);
            } else {
                composer.V(761499121);
            }
            composer.p(false);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(modifierCompanion, 10.0F));
            // Content is invoked with changed 6 inside the card's column.
            content.invoke(composer, 6);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores subtitleText, already null when it was defaulted.
            scope.updateScope(new CardRestart(title, subtitleText, proOnly, content, changed, defaults, 2));
        }
    }

    /**
     * 36-unit round arrow button; when enabled is false it does not respond to clicks and its icon
     * is dimmed to colors.l at 40% alpha.
     */
    public static final void arrowButton(VectorIcon icon, boolean enabled, ChoiceCallback onClick, Composer composer, int changed) {
        composer.W(-1340556787);
        int dirtyIcon = changed | (composer.f(icon) ? 4 : 2);
        // enabled is probed only when the caller left its slot empty.
        int dirty = ((changed & 0x30) == 0 ? dirtyIcon | (composer.g(enabled) ? 32 : 16) : dirtyIcon) | (composer.h(onClick) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            // enabled is passed to the click modifier, so a disabled button ignores taps without
            // extra checks in onClick.
            Modifier buttonModifier = androidx.compose.foundation.a.d(14, null, onClick,
                    ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, 36.0F), Shapes.circle), enabled);
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, buttonModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(localMap, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Updater.set(materialized, composer, ComposeNode.setModifier);
            // Tint switches between colors.m and a 40% colors.l to show the disabled state.
            long tint = enabled ? colors.m : ColorValue.withAlpha(colors.l, 0.4F);
            IconKt.icon(icon, null, androidx.compose.foundation.layout.d.g(modifierCompanion, 22.0F), tint, composer, dirty & 0xe | 0x1b0, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipButtonRestart(icon, enabled, onClick, changed, 1));
        }
    }

    /**
     * Live preview frame: wallpaper backdrop, the design drawn through loadThumbnail at a scaled
     * size, a "LIVE" badge, a day/night toggle, and, when dragEnabled, tap and drag handlers with
     * a selection overlay. Text item bounds are laid out at the preview's pixel size so
     * hitTestItem-style lookups match what is drawn; drag moves are reported as new configs
     * through onConfigChange.
     */
    public static final void livePreview(ComplicationLayout design, LookConfig config, ShapeBounds palette, boolean night, int backdrop, boolean onHome, int widgetId, String selectedItem,
            boolean dragEnabled, float[] sizeDp, float[] layoutSize, ComposableContent onSelectItem, ComposableContent onConfigChange, ComposableContent onNightChange, Composer composer, int changed) {
        VerticalBias centerVertically = Critter.lineCenter;
        BiasAlignment center = Critter.center;
        Shape shape = Shapes.RECTANGLE;
        String layoutId = design.keyword;
        String designId = design.name;
        WidgetSize designSize = design.style;
        composer.W(-1175693503);
        int dirtyDesign = changed | (composer.h(design) ? 4 : 2);
        int dirtyConfig = dirtyDesign | (composer.h(config) ? 32 : 16);
        // Masks are built in steps to cover 14 parameters: dirty holds the first ten slots and
        // dirty1 the rest.
        int dirtyBackdrop = dirtyConfig | (composer.h(palette) ? 256 : 128) | (composer.g(night) ? 2048 : 1024) | (composer.d(backdrop) ? 16384 : 8192);
        int dirty = dirtyBackdrop | (composer.g(onHome) ? 131072 : 65536) | (composer.d(widgetId) ? 1048576 : 524288)
                | (composer.f(selectedItem) ? 8388608 : 4194304)
                | (composer.g(dragEnabled) ? 67108864 : 33554432) | (composer.h(sizeDp) ? 536870912 : 268435456);
        // Slot 3 of dirty1 (onNightChange) is marked static with 0xc00 and never probed.
        int dirty1 = 0xc00 | (!composer.h(layoutSize) ? 2 : 4) | (composer.h(onSelectItem) ? 32 : 16) | (composer.h(onConfigChange) ? 256 : 128);
        // The body runs unless every probed slot of both masks is unchanged; either mask alone can
        // force it.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            float density = ((Density) composer.consume(CompositionLocals.Density)).getDensity();
            int screenWidthDp = ((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenWidthDp;
            // The frame is taller for large widgets: 268 units instead of 228.
            float boxHeight;
            if (sizeDp != null) {
                // Written as !(> 300) so a NaN height chooses the smaller frame.
                if (!(sizeDp[1] > 300.0F)) {
                    boxHeight = 228.0F;
                } else {
                    boxHeight = 268.0F;
                }
            } else if (designSize.rows < 3) {
                boxHeight = 228.0F;
            } else {
                boxHeight = 268.0F;
            }
            // Preview dimensions are recomputed when the design id, onHome, frame height or size
            // array changes.
            boolean sizeInvalid = composer.f(designId) | (dirty & 0x70000) == 131072 | composer.c(boxHeight) | composer.f(sizeDp);
            Object dimsSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            if (sizeInvalid || dimsSlot == empty) {
                // 64 units of horizontal and 44 of vertical margin keep the widget inside the
                // frame.
                float maxWidth = screenWidthDp - 64;
                float maxHeight = boxHeight - 44.0F;
                if (sizeDp != null) {
                    // Fits the size into the frame and caps enlargement at 1.6 on home or 1.25
                    // otherwise. Example: 300×150 on a 411-dp screen: max 347×184, scale
                    // min(1.157, 1.227, 1.25) = 1.157, giving 347×173.5.
                    float scale = Math.min(maxWidth / sizeDp[0], Math.min(maxHeight / sizeDp[1], onHome ? 1.6F : 1.25F));
                    Float width = sizeDp[0] * scale;
                    Float height = sizeDp[1] * scale;
                    dimsSlot = new KeyValue(width, height);
                } else if (onHome) {
                    WidgetUpdater updater = WidgetUpdater.INSTANCE;
                    KeyValue widgetDims = WidgetUpdater.getWidgetSize(context, widgetId, designSize);
                    int widgetWidth = ((Number) widgetDims.first).intValue();
                    int widgetHeight = ((Number) widgetDims.second).intValue();
                    float widthF = widgetWidth;
                    float heightF = widgetHeight;
                    // Same fit, always with the 1.6 cap, because this branch only runs on home.
                    float scale = Math.min(maxWidth / widthF, Math.min(maxHeight / heightF, 1.6F));
                    Float width = widthF * scale;
                    Float height = scale * heightF;
                    dimsSlot = new KeyValue(width, height);
                } else {
                    // Fallback uses the design's own width and height with the 1.25 cap.
                    float scale = Math.min(maxWidth / designSize.width, Math.min(maxHeight / designSize.height, 1.25F));
                    Float width = designSize.width * scale;
                    Float height = designSize.height * scale;
                    dimsSlot = new KeyValue(width, height);
                }
                composer.f0(dimsSlot);
            }
            KeyValue previewDims = (KeyValue) dimsSlot;
            float previewWidth = ((Number) previewDims.first).floatValue();
            float previewHeight = ((Number) previewDims.second).floatValue();
            // Pixel sizes are truncated and clamped to at least 1, so layout never receives a zero
            // size.
            int widthPx = (int) (previewWidth * density);
            if (widthPx < 1) {
                widthPx = 1;
            }
            int heightPx = (int) (previewHeight * density);
            if (heightPx < 1) {
                heightPx = 1;
            }
            // One renderer per composition, shared by text layout and scale measurement.
            Object rendererSlot = composer.K();
            if (rendererSlot == empty) {
                rendererSlot = new FaceRenderer(context);
                composer.f0(rendererSlot);
            }
            FaceRenderer renderer = (FaceRenderer) rendererSlot;
            SharedPreferences prefs = GlassPrefs.sp;
            // The scheme is rebuilt on every pass from config and night.
            RenderState renderConfig = GlassPrefs.createDynamicScheme(config, night);
            // Text bounds are recomputed on design, config, night (slot bits 2048), pixel size,
            // palette or layout size changes.
            boolean itemsInvalid = composer.f(designId) | composer.f(config) | (dirty & 0x1c00) == 2048 | composer.d(widthPx) | composer.d(heightPx)
                    | composer.f(palette) | composer.f(layoutSize);
            Object itemsSlot = composer.K();
            if (itemsInvalid || itemsSlot == empty) {
                Object result;
                // Each success path breaks out of the labelled block; only a caught Throwable
                // falls through to the FailureResult line.
                computed: {
                    Throwable error;
                    // Keyword layouts return regions, turned into (id, bounds) pairs; other
                    // designs return their item list directly from layoutTexts.
                    if (layoutId != null) {
                        try {
                            Iterable texts = renderer.layoutText(design, renderConfig, palette, widthPx, heightPx, layoutSize);
                            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(texts));
                            result = items;
                            for (TextRegion text : (Iterable<TextRegion>) texts) {
                                String textId = text.id;
                                RectF bounds = text.bounds;
                                items.add(new KeyValue(textId, bounds));
                            }
                            break computed;
                        } catch (Throwable e) {
                            error = e;
                        }
                    } else {
                        // The non-keyword path uses the same pixel size so item bounds line up
                        // with the drawn preview.
                        try {
                            result = renderer.layoutTexts(design, renderConfig, palette, widthPx, heightPx);
                            break computed;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Reached only from a catch block, so error is always assigned here.
                    result = new FailureResult(error);
                }
                // A failure gives DefaultList.INSTANCE, which disables hit tests without breaking
                // the preview.
                itemsSlot = (List) (result instanceof FailureResult ? DefaultList.INSTANCE : result);
                composer.f0(itemsSlot);
            }
            List items = (List) itemsSlot;
            // The text scale depends only on the design, pixel size and layout size, not on
            // config.
            boolean scaleInvalid = composer.f(designId) | composer.d(widthPx) | composer.d(heightPx) | composer.f(layoutSize);
            Object scaleSlot = composer.K();
            if (scaleInvalid || scaleSlot == empty) {
                float textScale;
                // Keyword layouts measure with the renderer and fall back to 1.0 when that throws.
                if (layoutId != null) {
                    Object result;
                    try {
                        result = renderer.measureHeight(design, palette, widthPx, heightPx, layoutSize);
                    } catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    Float fallback = 1.0F;
                    textScale = ((Number) (result instanceof FailureResult ? fallback : result)).floatValue();
                } else {
                    renderer.getClass();
                    // Other designs take offsetX from the scaler built for the design size and
                    // pixel size.
                    textScale = ScalerFactory.create(designSize, widthPx, heightPx).offsetX;
                }
                scaleSlot = textScale;
                composer.f0(scaleSlot);
            }
            float textScale = ((Number) scaleSlot).floatValue();
            // Pointer handlers outlive single recompositions; these states let them read the
            // latest config, selection and items without restarting the gesture.
            State configState = Effects.rememberUpdatedState(config, composer);
            State selectedState = Effects.rememberUpdatedState(selectedItem, composer);
            State itemsState = Effects.rememberUpdatedState(items, composer);
            // Drag offsets persist across recompositions so an ongoing drag keeps its accumulated
            // movement.
            Object dragXSlot = composer.K();
            if (dragXSlot == empty) {
                dragXSlot = StateFactory.mutableFloatStateOf(0.0F);
                composer.f0(dragXSlot);
            }
            FloatState dragX = (FloatState) dragXSlot;
            Object dragYSlot = composer.K();
            if (dragYSlot == empty) {
                dragYSlot = StateFactory.mutableFloatStateOf(0.0F);
                composer.f0(dragYSlot);
            }
            FloatState dragY = (FloatState) dragYSlot;
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            // The frame spans the width with 16-unit side padding and the computed height, clipped
            // to 30-unit corners.
            Modifier frameModifier = ColorUtils.clip(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.c.h(modifierCompanion, 16.0F,
                    0.0F, 2).d(androidx.compose.foundation.layout.d.a), boxHeight), Shapes.rounded(30.0F));
            BiasAlignment topStart = Critter.topStart;
            MeasurePolicy framePolicy = Boxes.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, frameModifier);
            ComposeNode.companion.getClass();
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(framePolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap, composer, setLocalMap);
            NodeSetter setHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                Updater.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(materialized, composer, setModifier);
            Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            // dirty >> 9 & 0x70 moves backdrop's bits (slot 4, bits 13–15) into slot 1 for
            // wallpaperImage.
            WallpaperScreens.wallpaperImage(fillMaxSize, backdrop, composer, dirty >> 9 & 0x70 | 6, 0);
            MeasurePolicy centerPolicy = Boxes.boxMeasurePolicy(center, false);
            int centerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal centerLocalMap = composer.currentCompositionLocalMap();
            Modifier centerMaterialized = CoroutineUtils.materializeModifier(composer, fillMaxSize);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(centerPolicy, composer, setMeasurePolicy);
            Updater.set(centerLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), centerHash)) {
                Updater.setCompositeKeyHash(centerHash, composer, centerHash, setHash);
            }
            Updater.set(centerMaterialized, composer, setModifier);
            // The widget box has exactly the fitted preview size and is centred in the frame.
            Modifier widgetModifier = androidx.compose.foundation.layout.d.h(modifierCompanion, previewWidth, previewHeight);
            MeasurePolicy widgetPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int widgetHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal widgetLocalMap = composer.currentCompositionLocalMap();
            Modifier widgetMaterialized = CoroutineUtils.materializeModifier(composer, widgetModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(widgetPolicy, composer, setMeasurePolicy);
            Updater.set(widgetLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), widgetHash)) {
                Updater.setCompositeKeyHash(widgetHash, composer, widgetHash, setHash);
            }
            Updater.set(widgetMaterialized, composer, setModifier);
            // The bit shifts forward the change state of design, config, palette, night and
            // layoutSize into loadThumbnail's own slots.
            WallpaperScreens.loadThumbnail(design, config, palette, previewWidth, null, new DpValue(previewHeight), night, layoutSize, composer,
                    dirty << 9 & 0x380000 | dirty & 0x3fe | dirty1 << 21 & 0x1c00000, 16);
            // Interaction layers are added only when dragging is enabled; otherwise the preview is
            // view-only.
            if (dragEnabled) {
                composer.V(-1042868103);
                // The tap handler restarts when the design or pixel size changes; selection and
                // items are read from states instead.
                Object[] tapKeys = {designId, widthPx, heightPx};
                int selectBits = dirty1 & 0x70;
                // The tap handler is rebuilt when onSelectItem changed (slot bits 32) or its items
                // state object changed.
                boolean tapInvalid = selectBits == 32 | composer.f(itemsState);
                Object tapSlot = composer.K();
                if (tapInvalid || tapSlot == empty) {
                    tapSlot = new PreviewTapHandler(2, onSelectItem, itemsState);
                    composer.f0(tapSlot);
                }
                PointerInputEventHandler tapHandler = (PointerInputEventHandler) tapSlot;
                PointerDefaults pointerDefaults = PointerDefaults.INSTANCE;
                Modifier tapModifier = fillMaxSize.then(new SuspendPointerInputElement(null, null, tapKeys, tapHandler, 3));
                // textScale is part of the drag keys because drag distances are converted using
                // it.
                Object[] dragKeys = {designId, widthPx, heightPx, textScale};
                boolean dragInvalid = selectBits == 32 | (composer.f(itemsState) | composer.f(selectedState)) | composer.f(configState) | composer.c(textScale)
                        | (dirty1 & 0x380) == 256;
                Object dragSlot = composer.K();
                if (dragInvalid || dragSlot == empty) {
                    // The drag handler receives everything needed to pick an item, accumulate
                    // offsets and emit new configs.
                    dragSlot = new PreviewDragHandler(onSelectItem, itemsState, selectedState, configState, dragX, dragY, textScale, onConfigChange);
                    composer.f0(dragSlot);
                }
                PointerInputEventHandler dragHandler = (PointerInputEventHandler) dragSlot;
                Modifier dragModifier = tapModifier.then(new SuspendPointerInputElement(null, null, dragKeys, dragHandler, 3));
                // The overlay draws from the items and selection states, so it only needs
                // rebuilding when those state objects change.
                boolean drawInvalid = composer.f(itemsState) | composer.f(selectedState);
                Object drawSlot = composer.K();
                if (drawInvalid || drawSlot == empty) {
                    drawSlot = new PreviewOverlayDraw(itemsState, selectedState, 2);
                    composer.f0(drawSlot);
                }
                // The empty box carries the pointer handlers and the overlay on top of the
                // rendered widget.
                Boxes.box(androidx.compose.ui.draw.a.c(dragModifier, (ComposableContent) drawSlot), composer, 0);
            } else {
                composer.V(2011933235);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            // "LIVE" badge in the top-start corner; its dot and text are drawn inside a pill.
            Modifier badgeModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.c.f(boxScope.align(topStart),
                    12.0F), Shapes.pill()), ColorConverter.color(3003121664L), shape), 10.0F, 5.0F);
            Arrangement horizontalStart = Arrangement.Start;
            RowColumnPolicy badgePolicy = Rows.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int badgeHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal badgeLocalMap = composer.currentCompositionLocalMap();
            Modifier badgeMaterialized = CoroutineUtils.materializeModifier(composer, badgeModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(badgePolicy, composer, setMeasurePolicy);
            Updater.set(badgeLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), badgeHash)) {
                Updater.setCompositeKeyHash(badgeHash, composer, badgeHash, setHash);
            }
            Updater.set(badgeMaterialized, composer, setModifier);
            Boxes.box(androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, 7.0F), Shapes.circle),
                    ColorConverter.color(4283423575L), shape), composer, 0);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.k(6.0F));
            // The badge text reflects whether the preview mirrors a placed widget.
            ColorConverter.text(onHome ? "LIVE ON HOME" : "LIVE PREVIEW", null, ColorValue.white, Units.sp(10), FontDescriptor.BOLD, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 200064, 0, 131026);
            composer.p(true);
            Modifier toggleModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.c.f(boxScope.align(Critter.topEnd),
                    10.0F), Shapes.pill()), ColorConverter.color(3003121664L), shape), 3.0F);
            RowColumnPolicy togglePolicy = Rows.rowMeasurePolicy(horizontalStart, Critter.lineStart, composer, 0);
            int toggleHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal toggleLocalMap = composer.currentCompositionLocalMap();
            Modifier toggleMaterialized = CoroutineUtils.materializeModifier(composer, toggleModifier);
            composer.Y();
            if (composer.inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            Updater.set(togglePolicy, composer, setMeasurePolicy);
            Updater.set(toggleLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), toggleHash)) {
                Updater.setCompositeKeyHash(toggleHash, composer, toggleHash, setHash);
            }
            Updater.set(toggleMaterialized, composer, setModifier);
            composer.V(-571024718);
            Boolean dayValue = Boolean.FALSE;
            VectorIcon dayIcon = EditorIcons.lightMode();
            KeyValue dayOption = new KeyValue(dayValue, dayIcon);
            Boolean nightValue = Boolean.TRUE;
            VectorIcon darkModeIcon = EditorIcons.darkMode;
            // The dark-mode icon is built the first time it is needed and stored in
            // EditorIcons.darkMode, so later passes reuse it.
            if (darkModeIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Outlined.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = PathFillTypes.defaultType;
                SolidBrush fill = new SolidBrush(ColorValue.black);
                IconPathBuilder path = new IconPathBuilder();
                path.moveTo(9.37F, 5.51F);
                path.curveTo(9.19F, 6.15F, 9.1F, 6.82F, 9.1F, 7.5F);
                path.curveToRelative(0.0F, 4.08F, 3.32F, 7.4F, 7.4F, 7.4F);
                path.curveToRelative(0.68F, 0.0F, 1.35F, -0.09F, 1.99F, -0.27F);
                path.curveTo(17.45F, 17.19F, 14.93F, 19.0F, 12.0F, 19.0F);
                path.curveToRelative(-3.86F, 0.0F, -7.0F, -3.14F, -7.0F, -7.0F);
                path.curveTo(5.0F, 9.07F, 6.81F, 6.55F, 9.37F, 5.51F);
                path.close();
                path.moveTo(12.0F, 3.0F);
                path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.reflectiveCurveToRelative(4.03F, 9.0F, 9.0F, 9.0F);
                path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                path.curveToRelative(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F);
                path.curveToRelative(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F);
                path.curveToRelative(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                path.curveToRelative(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F);
                path.curveTo(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F);
                path.lineTo(12.0F, 3.0F);
                path.close();
                // The path is added with a solid fill and the built vector is stored for reuse.
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                darkModeIcon = builder.build();
                EditorIcons.darkMode = darkModeIcon;
            }
            // Two options: day (false) and night (true), each with its icon.
            for (KeyValue option : (List<KeyValue>) ArrayUtil.listOf(new KeyValue[]{dayOption, new KeyValue(nightValue, darkModeIcon)})) {
                boolean isNight = (Boolean) option.first;
                VectorIcon optionIcon = (VectorIcon) option.second;
                // The option matching the current night value gets a filled background; the other
                // is transparent.
                Modifier optionModifier = androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.d.g(modifierCompanion, 32.0F),
                        Shapes.circle), night == isNight ? ColorConverter.color(1090519039) : Colors.TRANSPARENT, shape);
                boolean optionChanged = composer.g(isNight);
                Object clickSlot = composer.K();
                // Each option's click action is keyed on its own Boolean, so both are created
                // once.
                if (optionChanged || clickSlot == empty) {
                    clickSlot = new NightToggleAction(onNightChange, isNight, 1);
                    composer.f0(clickSlot);
                }
                Modifier optionClickable = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) clickSlot, optionModifier, false);
                MeasurePolicy optionPolicy = Boxes.boxMeasurePolicy(center, false);
                int optionHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal optionLocalMap = composer.currentCompositionLocalMap();
                Modifier optionMaterialized = CoroutineUtils.materializeModifier(composer, optionClickable);
                ComposeNode.companion.getClass();
                NodeFactory optionFactory = ComposeNode.constructor;
                composer.Y();
                if (composer.inserting) {
                    composer.k(optionFactory);
                } else {
                    composer.i0();
                }
                Updater.set(optionPolicy, composer, ComposeNode.setMeasurePolicy);
                Updater.set(optionLocalMap, composer, ComposeNode.setResolvedCompositionLocals);
                NodeSetter optionSetHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), optionHash)) {
                    Updater.setCompositeKeyHash(optionHash, composer, optionHash, optionSetHash);
                }
                Updater.set(optionMaterialized, composer, ComposeNode.setModifier);
                String optionLabel = isNight ? "Night" : "Day";
                long white = ColorValue.white;
                IconKt.icon(optionIcon, optionLabel, androidx.compose.foundation.layout.d.g(modifierCompanion, 17.0F), white, composer, 3456, 0);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // The drag hint appears only when dragging is enabled.
            if (dragEnabled) {
                composer.V(2021379459);
                Modifier hintModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(ColorUtils.clip(androidx.compose.foundation.layout.c.f(boxScope.align(Critter.bottomCenter),
                        10.0F), Shapes.pill()), ColorConverter.color(3003121664L), shape), 12.0F, 5.0F);
                RowColumnPolicy hintPolicy = Rows.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
                int hintHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal hintLocalMap = composer.currentCompositionLocalMap();
                Modifier hintMaterialized = CoroutineUtils.materializeModifier(composer, hintModifier);
                ComposeNode.companion.getClass();
                NodeFactory hintFactory = ComposeNode.constructor;
                composer.Y();
                if (composer.inserting) {
                    composer.k(hintFactory);
                } else {
                    composer.i0();
                }
                Updater.set(hintPolicy, composer, ComposeNode.setMeasurePolicy);
                Updater.set(hintLocalMap, composer, ComposeNode.setResolvedCompositionLocals);
                NodeSetter hintSetHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hintHash)) {
                    Updater.setCompositeKeyHash(hintHash, composer, hintHash, hintSetHash);
                }
                Updater.set(hintMaterialized, composer, ComposeNode.setModifier);
                VectorIcon dragIcon = EditorIcons.dragIndicator();
                long white = ColorValue.white;
                IconKt.icon(dragIcon, null, androidx.compose.foundation.layout.d.g(modifierCompanion, 14.0F), white, composer, 3504, 0);
                ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.k(6.0F));
                ColorConverter.text("Drag text to move it", null, white, Units.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058);
                composer.p(true);
            } else {
                composer.V(-1783696441);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LivePreviewRestart(design, config, palette, night, backdrop, onHome, widgetId, selectedItem, dragEnabled, sizeDp, layoutSize, onSelectItem,
                    onConfigChange, onNightChange, changed));
        }
    }

    /**
     * Root editor screen. It loads the LookConfig for the widget (widgetId other than -1) or
     * starts from the default look with designId, resolves the design, computes size options and
     * preview sizes, saves changes for placed widgets, and hands everything to
     * WidgetConfigContent. scaleCache is provided around that content with the computed layout
     * size.
     */
    public static final void widgetEditor(String designId, int widgetId, ScreenSize insets, boolean startOnDesign, WidgetSize sizeOverride, ComposableContent onClose, Composer composer,
            int changed, int defaults) {
        WeatherHelper designStore = WeatherHelper.DEFAULT;
        Integer four = 4;
        Integer two = 2;
        // getClass throws on null, so a null designId or onClose fails immediately.
        designId.getClass();
        onClose.getClass();
        composer.W(-565575657);
        // designId 2/4, widgetId 16/32, insets 128/256, startOnDesign 8192/16384, sizeOverride
        // 65536/131072, onClose 524288/1048576.
        int dirtyId = changed | (composer.f(designId) ? 4 : 2);
        int dirtyInsets = ((changed & 0x30) == 0 ? dirtyId | (composer.d(widgetId) ? 32 : 16) : dirtyId) | (composer.f(insets) ? 256 : 128);
        // defaults bit 0x10 marks startOnDesign as omitted, bit 0x20 marks sizeOverride as
        // omitted.
        int startDefault = defaults & 0x10;
        int dirtyStart;
        if (startDefault != 0) {
            dirtyStart = dirtyInsets | 0x6000;
        } else {
            dirtyStart = dirtyInsets | (composer.g(startOnDesign) ? 16384 : 8192);
        }
        int sizeDefault = defaults & 0x20;
        int dirty = (sizeDefault != 0 ? dirtyStart | 0x30000 : dirtyStart | (composer.d(sizeOverride == null ? -1 : sizeOverride.ordinal()) ? 131072 : 65536))
                | (composer.h(onClose) ? 1048576 : 524288);
        WidgetSize sizeValue;
        if (composer.N(dirty & 1, (dirty & 0x92493) != 599186)) {
            // Omitted arguments get false and null inside the body.
            if (startDefault != 0) {
                startOnDesign = false;
            }
            if (sizeDefault != 0) {
                sizeValue = null;
            } else {
                sizeValue = sizeOverride;
            }
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            boolean isWidget;
            // widgetId -1 means editing a design without a placed widget.
            if (widgetId != -1) {
                isWidget = true;
            } else {
                isWidget = false;
            }
            int widgetBits = dirty & 0x70;
            int idBits = dirty & 0xe;
            // Config is reloaded when widgetId (32) or designId (4) changes.
            int configInvalid = (widgetBits == 32 ? 1 : 0) | (idBits == 4 ? 1 : 0);
            Object configSlot = composer.K();
            EmptyValue empty = ComposeUtils.EMPTY;
            // The saved config is used only if it parses and its spec still exists; otherwise the
            // default look is used with designId.
            if (configInvalid != 0 || configSlot == empty) {
                LookConfig saved;
                if (isWidget) {
                    context.getClass();
                    // Reads "w_<widgetId>" from "glass_widgets"; a missing key passes null to the
                    // parser.
                    saved = SettingsHelper.parseSettingsJson(context.getSharedPreferences("glass_widgets", 0).getString("w_" + widgetId, null));
                    configSlot = saved;
                } else {
                    saved = null;
                    configSlot = null;
                }
                // configSlot equals saved here, so saved is non-null inside this branch.
                if (configSlot != null) {
                    // A saved config pointing at a spec that no longer exists is discarded.
                    if (designStore.findSpecById(context, saved.specId) == null) {
                        configSlot = null;
                    }
                    if (configSlot == null) {
                        SharedPreferences prefs = GlassPrefs.sp;
                        configSlot = GlassPrefs.getDefaultLook().withSpecId(designId);
                    }
                } else {
                    SharedPreferences prefs = GlassPrefs.sp;
                    configSlot = GlassPrefs.getDefaultLook().withSpecId(designId);
                }
                composer.f0(configSlot);
            }
            LookConfig initialConfig = (LookConfig) configSlot;
            // The MutableState is recreated with the same triggers as the config, so a new widget
            // or design resets all edits.
            int stateInvalid = (widgetBits == 32 ? 1 : 0) | (idBits == 4 ? 1 : 0);
            Object stateSlot = composer.K();
            if (stateInvalid != 0 || stateSlot == empty) {
                stateSlot = StateFactory.mutableStateOf(initialConfig);
                composer.f0(stateSlot);
            }
            MutableState configState = (MutableState) stateSlot;
            boolean widgetChanged = composer.g(isWidget);
            int startBits = dirty & 0xe000;
            // The tab list depends on startOnDesign (16384) and whether a widget is being edited.
            boolean tabsInvalid = startBits == 16384 | widgetChanged;
            Object tabsSlot = composer.K();
            EditorTab colorTab = EditorTab.COLOR;
            EditorTab designTab = EditorTab.DESIGN;
            List sizeOptions = DefaultList.INSTANCE;
            if (tabsInvalid || tabsSlot == empty) {
                // DESIGN is listed first only for placed widgets or when the editor starts on it.
                List leadingTabs = !isWidget && !startOnDesign ? sizeOptions : ArrayUtil.listOfOne(designTab);
                EditorTab[] tabs = new EditorTab[6];
                tabs[0] = colorTab;
                EditorTab contentTab = EditorTab.CONTENT;
                EditorTab moreTab = EditorTab.MORE;
                tabs[1] = EditorTab.FONTS;
                tabs[2] = EditorTab.LAYOUT;
                tabs[3] = EditorTab.TAP;
                tabs[4] = contentTab;
                tabs[5] = moreTab;
                // The six fixed tabs follow, in this order, after the optional DESIGN tab.
                tabsSlot = kotlin.collections.CollectionsKt.plus(leadingTabs, ArrayUtil.listOf(tabs));
                composer.f0(tabsSlot);
            }
            List tabs = (List) tabsSlot;
            int tabInvalid = widgetBits == 32 ? 1 : 0;
            Object tabSlot = composer.K();
            // The selected tab resets when widgetId changes and starts on DESIGN or COLOR.
            if (tabInvalid != 0 || tabSlot == empty) {
                tabSlot = StateFactory.mutableStateOf(startOnDesign ? designTab : colorTab);
                composer.f0(tabSlot);
            }
            MutableState selectedTab = (MutableState) tabSlot;
            Object nightSlot = composer.K();
            // Night preview starts from colors.a.
            if (nightSlot == empty) {
                nightSlot = StateFactory.mutableStateOf(colors.a);
                composer.f0(nightSlot);
            }
            MutableState nightPreview = (MutableState) nightSlot;
            Object backdropSlot = composer.K();
            if (backdropSlot == empty) {
                // The saved preview wallpaper index is read once per composition.
                SharedPreferences prefs = GlassPrefs.sp;
                int savedBackdrop = GlassPrefs.getPreviewWall();
                IntState backdrop = StateFactory.mutableIntStateOf(savedBackdrop);
                composer.f0(backdrop);
                backdropSlot = backdrop;
            }
            IntState backdrop = (IntState) backdropSlot;
            // Selection resets to "all" whenever the config switches to another spec.
            boolean designChanged = composer.changed(((LookConfig) configState.getValue()).specId);
            Object itemSlot = composer.K();
            if (designChanged || itemSlot == empty) {
                itemSlot = StateFactory.mutableStateOf("all");
                composer.f0(itemSlot);
            }
            MutableState selectedItem = (MutableState) itemSlot;
            Object presetsSlot = composer.K();
            if (presetsSlot == empty) {
                presetsSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.f0(presetsSlot);
            }
            MutableState showPresets = (MutableState) presetsSlot;
            // The design is re-resolved only when specId changes.
            boolean designIdChanged = composer.changed(((LookConfig) configState.getValue()).specId);
            Object designSlot = composer.K();
            if (designIdChanged || designSlot == empty) {
                designSlot = designStore.findSpecById(context, ((LookConfig) configState.getValue()).specId);
                // An unknown specId falls back to the first loaded spec.
                if (designSlot == null) {
                    designSlot = (ComplicationLayout) kotlin.collections.CollectionsKt.first(designStore.loadSpecs(context));
                }
                composer.f0(designSlot);
            }
            ComplicationLayout design = (ComplicationLayout) designSlot;
            ShapeBounds palette = WallpaperScreens.rememberCalendarModel(composer);
            String currentDesignId = design.name;
            WidgetSize designSize = design.style;
            String layoutId = design.keyword;
            boolean designObjectChanged = composer.h(design);
            Object loadSlot = composer.K();
            // The load effect is keyed on the design id, so it runs once per design.
            if (designObjectChanged || loadSlot == empty) {
                loadSlot = new DesignLoadEffect(design, null, 4);
                composer.f0(loadSlot);
            }
            Effects.launchedEffect(currentDesignId, composer, (Function2) loadSlot);
            boolean sizesInvalid = composer.f(currentDesignId);
            Object sizesSlot = composer.K();
            // Size options exist only for keyword layouts; other designs keep the empty
            // DefaultList.
            if (sizesInvalid || sizesSlot == empty) {
                if (layoutId != null) {
                    // span up to 2 offers 2×2, 4×2 and 4×4 cells.
                    if (designSize.span <= 2) {
                        sizeOptions = ArrayUtil.listOf(new KeyValue[]{new KeyValue(two, two), new KeyValue(four, two),
                                new KeyValue(four, four)});
                    } else {
                        // Wider layouts with three or more rows offer only 4×4.
                        int rows = designSize.rows;
                        if (rows >= 3) {
                            sizeOptions = ArrayUtil.listOfOne(new KeyValue(four, four));
                        } else if (rows == 1) {
                            KeyValue[] options = new KeyValue[2];
                            Integer one = 1;
                            options[0] = new KeyValue(four, one);
                            options[1] = new KeyValue(four, two);
                            sizeOptions = ArrayUtil.listOf(options);
                        } else {
                            sizeOptions = ArrayUtil.listOf(new KeyValue[]{new KeyValue(four, two), new KeyValue(four, four)});
                        }
                    }
                }
                composer.f0(sizeOptions);
                sizesSlot = sizeOptions;
            }
            List cellSizes = (List) sizesSlot;
            boolean sizeIndexInvalid = composer.f(currentDesignId);
            Object sizeIndexSlot = composer.K();
            // The chosen size index resets to 0 for each design.
            if (sizeIndexInvalid || sizeIndexSlot == empty) {
                sizeIndexSlot = StateFactory.mutableIntStateOf(0);
                composer.f0(sizeIndexSlot);
            }
            IntState sizeIndex = (IntState) sizeIndexSlot;
            int currentSizeIndex = sizeIndex.getIntValue();
            // The dp size is recomputed when the design, widget mode or chosen index changes.
            boolean dpInvalid = composer.f(currentDesignId) | composer.g(isWidget) | composer.d(currentSizeIndex);
            Object dpSlot = composer.K();
            if (dpInvalid || dpSlot == empty) {
                float[] sizeDp;
                if (layoutId != null) {
                    // Placed widgets use their actual size from WidgetUpdater instead of the
                    // chosen cells.
                    if (isWidget) {
                        WidgetUpdater updater = WidgetUpdater.INSTANCE;
                        KeyValue widgetDims = WidgetUpdater.getWidgetSize(context, widgetId, designSize);
                        sizeDp = new float[]{((Number) widgetDims.first).intValue(), ((Number) widgetDims.second).intValue()};
                    } else {
                        // getOrNull returns null when the index is out of range, which leaves
                        // sizeDp null.
                        KeyValue cells = (KeyValue) ArgList.getOrNull(sizeIndex.getIntValue(), cellSizes);
                        if (cells != null) {
                            OnyxRenderer layouts = OnyxRenderer.INSTANCE;
                            int columns = ((Number) cells.first).intValue();
                            int rows = ((Number) cells.second).intValue();
                            context.getClass();
                            // Falls back to 411 when the configuration reports zero or less.
                            int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
                            // Approximate launcher cell size: four columns across the smallest screen width
                            float cellWidth = ((smallestScreenWidthDp <= 0 ? 411 : smallestScreenWidthDp) - 16.0F) / 4.0F;
                            float width = columns * cellWidth - 16.0F;
                            // Cells are 1.066 times as tall as wide; 4×2 with 98.75 gives 4 ×
                            // 98.75 - 16 = 379 by 2 × 105.27 - 16 ≈ 194.5.
                            float height = rows * (1.066F * cellWidth) - 16.0F;
                            sizeDp = new float[]{width, height};
                        } else {
                            sizeDp = null;
                        }
                    }
                } else {
                    sizeDp = null;
                }
                composer.f0(sizeDp);
                dpSlot = sizeDp;
            }
            float[] sizeDp = (float[]) dpSlot;
            // layoutSize follows the dp size and is null when sizeDp is null.
            boolean layoutSizeInvalid = composer.f(sizeDp);
            Object layoutSizeSlot = composer.K();
            if (layoutSizeInvalid || layoutSizeSlot == empty) {
                float[] layoutSize;
                if (sizeDp != null) {
                    OnyxRenderer layouts = OnyxRenderer.INSTANCE;
                    // scaleToScreen converts the dp size into the layout size published through
                    // scaleCache.
                    layoutSize = OnyxRenderer.scaleToScreen(context, sizeDp[0], sizeDp[1]);
                } else {
                    layoutSize = null;
                }
                composer.f0(layoutSize);
                layoutSizeSlot = layoutSize;
            }
            float[] layoutSize = (float[]) layoutSizeSlot;
            // Only placed widgets run the save effect.
            if (isWidget) {
                composer.V(1942737851);
                LookConfig currentConfig = (LookConfig) configState.getValue();
                // The effect is rebuilt when the Context, widgetId or state object changes.
                boolean saveInvalid = composer.h(context) | widgetBits == 32 | composer.f(configState);
                Object saveSlot = composer.K();
                if (saveInvalid || saveSlot == empty) {
                    saveSlot = new ConfigSaveEffect(context, widgetId, configState, null);
                    composer.f0(saveSlot);
                }
                // Keyed on the current config value, so ConfigSaveEffect runs again after each
                // edit.
                Effects.launchedEffect(currentConfig, composer, (Function2) saveSlot);
            } else {
                composer.V(85506347);
            }
            composer.p(false);
            // Back is disabled while presets are shown, leaving back handling to presetsScreen.
            boolean backEnabled = !(Boolean) showPresets.getValue();
            // The back action is rebuilt when any input it captures changes, including onClose
            // (slot bits 1048576).
            boolean backInvalid = composer.g(isWidget) | startBits == 16384 | composer.h(context) | widgetBits == 32 | composer.h(initialConfig)
                    | (dirty & 0x380000) == 1048576;
            Object backSlot = composer.K();
            if (backInvalid || backSlot == empty) {
                EditorExitAction onBack = new EditorExitAction(isWidget, startOnDesign, context, widgetId, initialConfig, onClose, 1);
                composer.f0(onBack);
                backSlot = onBack;
            }
            ArrayUtil.backHandler(backEnabled, (ChoiceCallback) backSlot, composer, 0, 0);
            // layoutSize is provided to the whole editor subtree, which is built by
            // WidgetConfigContent from every state above.
            CompositionLocalProvider.provide(scaleCache.provides(layoutSize),
                    ComposableLambdaKt.rememberLambda(-1387289385,
                    new WidgetConfigContent(insets, design, palette, configState, isWidget, widgetId, sizeDp, layoutSize, selectedItem, cellSizes, tabs, selectedTab, colors,
                    startOnDesign, context, initialConfig, onClose, nightPreview, backdrop, sizeIndex, sizeValue, showPresets), composer), composer, 56);
        } else {
            // When the body is skipped, sizeOverride is passed as is to the restart lambda.
            composer.Q();
            sizeValue = sizeOverride;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WidgetEditorRestart(designId, widgetId, insets, startOnDesign, sizeValue, onClose, changed, defaults));
        }
    }

    /**
     * Finishes editing: for a placed widget, unless discard is set, stores config as JSON under
     * "w_<widgetId>", notifies GlassPrefs and launches an update for that one widget.
     * onClose(false) is called in every case.
     */
    public static final void saveAndClose(boolean isWidget, boolean discard, Context context, int widgetId, LookConfig config, ComposableContent onClose) {
        // Design-only edits and discarded edits skip saving.
        if (isWidget && !discard) {
            context.getClass();
            config.getClass();
            // Same preference file and key scheme that widgetEditor reads from.
            SharedPreferences sharedPreferences = context.getSharedPreferences("glass_widgets", 0);
            sharedPreferences.getClass();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(MathUtils.concat("w_", widgetId), config.toJson().toString());
            // apply writes asynchronously but updates the in-memory preferences at once, so later
            // reads in this process see the new value.
            editor.apply();
            SharedPreferences prefs = GlassPrefs.sp;
            // The notification is sent only after the write is applied.
            GlassPrefs.notifyChanged();
            WidgetUpdater updater = WidgetUpdater.INSTANCE;
            // Only the edited widget is updated, passed as a one-element list.
            WidgetUpdater.launchUpdateWithDefaults(context, ArrayUtil.listOfOne(widgetId), null, null, 12);
        }
        // Called even after saving, so the caller always leaves the editor the same way.
        onClose.invoke(Boolean.FALSE);
    }

    /**
     * Horizontal lazy row of colour swatches; selected may be null and the content decides how to
     * mark it. Choosing a swatch calls onSelect.
     */
    public static final void swatchRow(ArrayList swatches, Integer selected, ComposableContent onSelect, Composer composer, int changed) {
        composer.W(1249559844);
        // onSelect is probed into the 1024/2048 slot.
        int dirty = changed | (composer.h(swatches) ? 4 : 2) | (composer.f(selected) ? 32 : 16) | (composer.h(onSelect) ? 2048 : 1024);
        boolean isTrue = true;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            Arrangement spacing = new Arrangement(10.0F, new WidgetContentLambda(1, (byte) 0));
            VerticalBias centerVertically = Critter.lineCenter;
            // Content is rebuilt when selected (32), colors, onSelect (2048) or the swatch list
            // changes.
            boolean invalid = (dirty & 0x70) == 32 | composer.f(colors) | ((dirty & 0x1c00) != 2048 ? false : isTrue) | composer.h(swatches);
            Object contentSlot = composer.K();
            if (invalid || contentSlot == ComposeUtils.EMPTY) {
                contentSlot = new SwatchRowContent(swatches, selected, colors, onSelect);
                composer.f0(contentSlot);
            }
            // 10 units between swatches, centred vertically.
            LazyDslKt.lazyRow(null, null, null, spacing, centerVertically, null, false, null, (ComposableContent) contentSlot, composer, 221184, 463);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestart(swatches, selected, onSelect, changed, 10));
        }
    }
}
