/*
 * Builds the widget configuration screen by emitting nodes straight through a Composer. invoke
 * opens a root box and, inside it, a column holding a top bar, the live preview, an optional row
 * of size chips, a background picker, a tab row, a divider, a scrolling panel for the chosen tab
 * and a bottom action bar, then adds the presets sheet after the column when sheetVisible is true.
 * The state holders it is given (lookState, textState, optionState, previewBackground,
 * selectedSizeIndex, selectedTab, sheetVisible) are read while composing, and the remembered
 * callbacks it creates write back to them, which drives later passes. Every startNode must be
 * closed by endGroup(true) and every startReplaceGroup by endGroup(false), in nesting order, or
 * the slot table goes out of step.
 */
package app.render;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Content lambda for the widget configuration screen. It takes a Composer and a flags Integer
 * and draws a full-size box holding the screen column and, when open, the detail sheet over it.
 * Every captured field is read afresh on each recomposition.
 */
public final class WidgetConfigContent implements Function2 {
    /**
     * Its top value goes into the screen column's modifier, bottom plus 10 into the bottom bar's
     * last padding value, and the whole object goes to presetsScreen.
     */
    public final ScreenSize insets;
    /**
     * Supplies the category (config) for the subtitle and description, the type string for the
     * subtitle and the keywords; it is also handed to the preview, most tab sections and the save
     * and add actions.
     */
    public final ComplicationLayout design;
    public final ShapeBounds settings;
    /**
     * Holds the LookConfig being edited; the preview, every tab section and the sheet read it, and
     * StateSetter and LookSheetCallback instances write it.
     */
    public final MutableState lookState;
    /**
     * Chooses the title text, hides the size row, locks the design section and decides which
     * buttons the bottom bar shows.
     */
    public final boolean isExistingWidget;
    public final int appWidgetId;
    /**
     * Passed, together with heightSteps, only to livePreview.
     */
    public final float[] widthSteps;
    public final float[] heightSteps;
    public final MutableState textState;
    /**
     * Entries are KeyValue pairs whose first and second are Numbers; the chip row appears only for
     * a new widget with more than one entry.
     */
    public final List sizeOptions;
    /**
     * An empty list replaces the tab panel with a fixed description of the design.
     */
    public final List tabs;
    /**
     * Holds an EditorTab; its ordinal picks the panel section, and EditorTab.LAYOUT is also
     * reported to the preview.
     */
    public final MutableState selectedTab;
    public final ThemeColors palette;
    /**
     * Changes the bottom bar labels and, like isExistingWidget, locks the design section.
     */
    public final boolean isPinRequest;
    public final Context context;
    /**
     * Given to both exit actions and to resetSection as the look to return to.
     */
    public final LookConfig initialLook;
    public final ComposableContent onClose;
    /**
     * Holds a Boolean that the preview, layoutSection and contentSection read.
     */
    public final MutableState optionState;
    /**
     * Holds the index shown by imagePickerRow and passed to the preview.
     */
    public final IntState previewBackground;
    /**
     * Holds the index of the selected size chip; each chip compares its own position with it.
     */
    public final IntState selectedSizeIndex;
    public final WidgetSize layoutCategory;
    /**
     * Holds a Boolean; when true the presets sheet is composed over the screen.
     */
    public final MutableState sheetVisible;

    /**
     * Stores all 22 arguments as given, with no null checks; the arrays and lists are kept by
     * reference.
     */
    public WidgetConfigContent(ScreenSize insets, ComplicationLayout design, ShapeBounds settings, MutableState lookState,
            boolean isExistingWidget, int appWidgetId, float[] widthSteps, float[] heightSteps, MutableState textState,
            List sizeOptions, List tabs, MutableState selectedTab, ThemeColors palette, boolean isPinRequest,
            Context context, LookConfig initialLook, ComposableContent onClose, MutableState optionState,
            IntState previewBackground, IntState selectedSizeIndex, WidgetSize layoutCategory,
            MutableState sheetVisible) {
        this.insets = insets;
        this.design = design;
        this.settings = settings;
        this.lookState = lookState;
        this.isExistingWidget = isExistingWidget;
        this.appWidgetId = appWidgetId;
        this.widthSteps = widthSteps;
        this.heightSteps = heightSteps;
        this.textState = textState;
        this.sizeOptions = sizeOptions;
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.palette = palette;
        this.isPinRequest = isPinRequest;
        this.context = context;
        this.initialLook = initialLook;
        this.onClose = onClose;
        this.optionState = optionState;
        this.previewBackground = previewBackground;
        this.selectedSizeIndex = selectedSizeIndex;
        this.layoutCategory = layoutCategory;
        this.sheetVisible = sheetVisible;
    }

    /**
     * Casts arg to Composer and unboxes flagsArg, so a null flags value throws
     * NullPointerException. Returns Unit.INSTANCE normally, or null when a category or tab ordinal
     * matches no case.
     */
    @Override
    public final Object invoke(Object arg, Object flagsArg) {
        Shape rectangle = ArrayUtils.rectangleShape;
        ComplicationLayout design = this.design;
        WidgetCategory category = design.config;
        Composer composer = (Composer) arg;
        int flags = (Integer) flagsArg;
        HorizontalAligner columnStart = Alignments.columnStart;
        // Bit 0 of flags and the test that the low two bits are not 2 decide whether the body
        // runs; for flags 2 the second argument is false, and a false result sends control to
        // skipToGroupEnd, keeping the last output.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.boxTopStart, false);
            // The long compound key is folded to an int with Long.hashCode (the two 32-bit halves
            // XORed) before being stored on the node.
            int rootKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal rootLocals = composer.currentCompositionLocalMap();
            Modifier rootModifier = ComposedModifier.materialize(composer, fillMaxSize);
            NodeFactory constructor = ComposeNode.constructor;
            // The same pattern repeats for every node below: on first insertion a node is created
            // from the constructor, on later passes the existing node is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNode.setMeasurePolicy;
            Updater.set(boxPolicy, composer, setPolicy);
            NodeSetter setLocals = ComposeNode.setResolvedCompositionLocals;
            Updater.set(rootLocals, composer, setLocals);
            NodeSetter setKey = ComposeNode.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged node is not updated again on each pass.
            if (composer.inserting || !Support.areEqual(composer.rememberedValue(), rootKey)) {
                Updater.setCompositeKeyHash(rootKey, composer, rootKey, setKey);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(rootModifier, composer, setModifier);
            ScreenSize insets = this.insets;
            // The screen column's modifier takes fillMaxSize with insets.top as its second float;
            // 13 is passed through unchanged.
            Modifier screenModifier = androidx.compose.foundation.layout.c.j(fillMaxSize, 0.0F, insets.top, 0.0F,
                    0.0F, 13);
            VerticalArrangement top = Arrangement.top;
            RowColumnPolicy screenPolicy = Columns.columnMeasurePolicy(top, columnStart, composer, 0);
            int screenKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal screenLocals = composer.currentCompositionLocalMap();
            Modifier screenMaterialized = ComposedModifier.materialize(composer, screenModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(screenPolicy, composer, setPolicy);
            Updater.set(screenLocals, composer, setLocals);
            if (composer.inserting || !Support.areEqual(composer.rememberedValue(), screenKey)) {
                Updater.setCompositeKeyHash(screenKey, composer, screenKey, setKey);
            }
            Updater.set(screenMaterialized, composer, setModifier);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d.a;
            // The top bar row is built from fillMaxWidth with 56.0F and 8.0F.
            Modifier topBarModifier = androidx.compose.foundation.layout.c.h(
                    androidx.compose.foundation.layout.d.b(fillMaxWidth, 56.0F), 8.0F, 0.0F, 2);
            VerticalBias centerVertically = Alignments.rowCenter;
            RowColumnPolicy topBarPolicy = Rows.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
            int topBarKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal topBarLocals = composer.currentCompositionLocalMap();
            Modifier topBarMaterialized = ComposedModifier.materialize(composer, topBarModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(topBarPolicy, composer, setPolicy);
            Updater.set(topBarLocals, composer, setLocals);
            if (composer.inserting || !Support.areEqual(composer.rememberedValue(), topBarKey)) {
                Updater.setCompositeKeyHash(topBarKey, composer, topBarKey, setKey);
            }
            Updater.set(topBarMaterialized, composer, setModifier);
            // The back button's remembered callback lives in its own replace group so its slots
            // stay in place regardless of what follows.
            composer.startReplaceGroup(216747643);
            VectorIcon backIcon = ArrayUtils.backIcon();
            boolean isExisting = this.isExistingWidget;
            boolean isPin = isPinRequest;
            Context context = this.context;
            int widgetId = this.appWidgetId;
            LookConfig initialLook = this.initialLook;
            ComposableContent onClose = this.onClose;
            // Uses | rather than || so every changed call runs on every pass; each call checks and
            // records its own stored input, and skipping one would misalign the slots that follow.
            boolean backChanged = composer.changed(isExisting) | composer.changed(isPin)
                    | composer.changedInstance(context) | composer.changedInt(widgetId)
                    | composer.changedInstance(initialLook) | composer.changed(onClose);
            Object backAction = composer.rememberedValue();
            Marker empty = RememberMarkers.EMPTY;
            // The action is rebuilt when any of the six inputs changed or on first composition,
            // when the slot still holds the EMPTY marker.
            if (backChanged || backAction == empty) {
                // Built from the same inputs as the bottom bar's dismiss action; the two differ
                // only in their final int, 2 here and 0 there.
                backAction = new EditorExitAction(isExisting, isPin, context, widgetId, initialLook, onClose, 2);
                composer.updateRememberedValue(backAction);
            }
            WidgetEditorKt.headerIconButton(backIcon, "Back", (ChoiceCallback) backAction, composer, 48);
            composer.endGroup(false);
            // LayoutWeightElement(1.0F, true) makes the title column take the row width left after
            // the back button.
            Modifier titleModifier = androidx.compose.foundation.layout.c.h(new LayoutWeightElement(1.0F, true),
                    6.0F, 0.0F, 2);
            RowColumnPolicy titlePolicy = Columns.columnMeasurePolicy(top, columnStart, composer, 0);
            int titleKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal titleLocals = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifier.materialize(composer, titleModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(titlePolicy, composer, setPolicy);
            Updater.set(titleLocals, composer, setLocals);
            if (composer.inserting || !Support.areEqual(composer.rememberedValue(), titleKey)) {
                Updater.setCompositeKeyHash(titleKey, composer, titleKey, setKey);
            }
            Updater.set(titleMaterialized, composer, setModifier);
            // With isExistingWidget true the title reads "Your widget"; otherwise it reads
            // "Preview".
            String title = isExisting ? "Your widget" : "Preview";
            ThemeColors palette = this.palette;
            ColorConverter.text(title, null, palette.textPrimary, Units.sp(20), FontDescriptor.BOLD, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 199680, 0, 131026);
            String name = design.type;
            // The subtitle joins the design type and its category label with a middle dot, for
            // example type "Orbit" and label "Clock" give "Orbit · Clock".
            ColorConverter.text(name + " \u00b7 " + WidgetCatalog.categoryInfo(category).label,
                    null, palette.textSecondary, Units.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 3072, 3120, 120818);
            // The first endGroup(true) closes the title column, the second closes the top bar row.
            composer.endGroup(true);
            composer.endGroup(true);
            MutableState lookState = this.lookState;
            LookConfig look = (LookConfig) lookState.getValue();
            MutableState optionState = this.optionState;
            boolean optionEnabled = (Boolean) optionState.getValue();
            IntState previewBackground = this.previewBackground;
            int background = previewBackground.getIntValue();
            MutableState textState = this.textState;
            String text = (String) textState.getValue();
            State selectedTab = this.selectedTab;
            boolean layoutTabSelected;
            // Only the LAYOUT tab sets this flag; any other selection, including a null value,
            // leaves it false.
            if ((EditorTab) selectedTab.getValue() == EditorTab.LAYOUT) {
                layoutTabSelected = true;
            } else {
                layoutTabSelected = false;
            }
            // The text and look setters are rebuilt if their state holder changes; each gets its
            // own slot, read in this fixed order on every pass.
            boolean textChanged = composer.changed(textState);
            Object textSetter = composer.rememberedValue();
            if (textChanged || textSetter == empty) {
                textSetter = new StateSetter(textState, 20);
                composer.updateRememberedValue(textSetter);
            }
            ValueCallback onTextChange = (ValueCallback) textSetter;
            boolean lookChanged = composer.changed(lookState);
            Object lookSetter = composer.rememberedValue();
            if (lookChanged || lookSetter == empty) {
                lookSetter = new StateSetter(lookState, 21);
                composer.updateRememberedValue(lookSetter);
            }
            ValueCallback onLookChange = (ValueCallback) lookSetter;
            // Unlike the two setters above, this one is compared with no input and is created only
            // when the slot is empty, on first composition.
            Object optionSetter = composer.rememberedValue();
            if (optionSetter == empty) {
                optionSetter = new StateSetter(optionState, 22);
                composer.updateRememberedValue(optionSetter);
            }
            ValueCallback onOptionChange = (ValueCallback) optionSetter;
            ShapeBounds settings = this.settings;
            float[] widthSteps = this.widthSteps;
            float[] heightSteps = this.heightSteps;
            // Held under another name so tab cases 5 and 7 can read the option value.
            State optionValue = optionState;
            // The preview gets the current look, option, background, text and tab flag as values
            // and the three setters as callbacks, so edits made in the preview flow back through
            // the state holders.
            WidgetEditorKt.livePreview(design, look, settings, optionEnabled, background, isExisting, widgetId,
                    text, layoutTabSelected, widthSteps, heightSteps, onTextChange, onLookChange, onOptionChange,
                    composer, 0);
            List sizeOptions;
            // Short-circuit evaluation means sizeOptions is read only for a new widget; an
            // existing widget, or a list with zero or one entry, takes the empty branch.
            if (!isExisting && (sizeOptions = this.sizeOptions).size() > 1) {
                composer.startReplaceGroup(223678765);
                Modifier sizeRowModifier = androidx.compose.foundation.layout.c.j(fillMaxWidth, 16.0F, 8.0F,
                        16.0F, 0.0F, 8);
                RowColumnPolicy sizeRowPolicy = Rows.rowMeasurePolicy(
                        new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0)), centerVertically, composer,
                        54);
                int sizeRowKey = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal sizeRowLocals = composer.currentCompositionLocalMap();
                Modifier sizeRowMaterialized = ComposedModifier.materialize(composer, sizeRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(sizeRowPolicy, composer, setPolicy);
                Updater.set(sizeRowLocals, composer, setLocals);
                if (composer.inserting || !Support.areEqual(composer.rememberedValue(), sizeRowKey)) {
                    Updater.setCompositeKeyHash(sizeRowKey, composer, sizeRowKey, setKey);
                }
                Updater.set(sizeRowMaterialized, composer, setModifier);
                ColorConverter.text("Size on home", null, palette.textSecondary, Units.sp(12), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3078, 0, 131058);
                // The chip loop sits in its own replace group so a change in the number of chips
                // stays inside this group.
                composer.startReplaceGroup(923818114);
                Iterator iterator = sizeOptions.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index starts at 0 and only grows, so it goes negative only after int
                    // overflow, which throwIndexOverflow reports.
                    if (index < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    KeyValue size = (KeyValue) item;
                    // The label is built from the pair's two numbers, for example a KeyValue of 4
                    // and 2 gives "4×2".
                    String sizeLabel = ((Number) size.first).intValue() + "\u00d7" + ((Number) size.second).intValue();
                    IntState selectedSizeIndex = this.selectedSizeIndex;
                    // Exactly one chip shows as selected when selectedSizeIndex is within 0 to
                    // size-1; an index outside that range selects none.
                    boolean selected = index == selectedSizeIndex.getIntValue();
                    // Each chip's callback is rebuilt when the index state holder or the chip
                    // position changes; otherwise the remembered SizeSelectAction is reused.
                    boolean sizeChanged = composer.changed(selectedSizeIndex) | composer.changedInt(index);
                    Object onSelect = composer.rememberedValue();
                    if (sizeChanged || onSelect == empty) {
                        onSelect = new SizeSelectAction(index, selectedSizeIndex);
                        composer.updateRememberedValue(onSelect);
                    }
                    ColorUtils.chip(sizeLabel, selected, (ChoiceCallback) onSelect, null, composer, 0);
                    index = nextIndex;
                }
                // Closes the loop group first, then the size row node.
                composer.endGroup(false);
                composer.endGroup(true);
            } else {
                // The empty branch still opens a group with its own key so both branches have a
                // group for the shared endGroup below to close.
                composer.startReplaceGroup(211379887);
            }
            composer.endGroup(false);
            int backgroundIndex = previewBackground.getIntValue();
            Object onBackgroundChange = composer.rememberedValue();
            if (onBackgroundChange == empty) {
                // Remembered once on first composition; it writes the chosen index into
                // previewBackground.
                onBackgroundChange = new IntSetter(2, previewBackground);
                composer.updateRememberedValue(onBackgroundChange);
            }
            WidgetEditorKt.imagePickerRow(backgroundIndex, (ValueCallback) onBackgroundChange, composer, 48);
            // The same field as fillMaxWidth, read again under another name.
            FillElement contentWidth = androidx.compose.foundation.layout.d.a;
            Modifier tabRowModifier = androidx.compose.foundation.layout.c.j(contentWidth, 0.0F, 10.0F, 0.0F,
                    0.0F, 13);
            PaddingValues tabPadding = androidx.compose.foundation.layout.c.a(16.0F, 2);
            Arrangement tabSpacing = new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0));
            List tabs = this.tabs;
            boolean tabsChanged = composer.changedInstance(tabs) | composer.changed(selectedTab);
            Object tabContent = composer.rememberedValue();
            // The row's item content is rebuilt when the tabs list instance or the selectedTab
            // holder changes, so a new list object refreshes the tabs.
            if (tabsChanged || tabContent == empty) {
                tabContent = new TabRowContent(21, tabs, selectedTab);
                composer.updateRememberedValue(tabContent);
            }
            // The tabs are drawn in a lazy row using the padding and 8.0F spacing built above.
            LazyDslKt.lazyRow(tabRowModifier, null, tabPadding, tabSpacing, null, null, false, null,
                    (ValueCallback) tabContent, composer, 24966, 490);
            // A divider box is drawn with palette.divider and the rectangle shape, sized with
            // 1.0F.
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(
                    androidx.compose.foundation.layout.c.j(contentWidth, 0.0F, 10.0F, 0.0F, 0.0F, 13), 1.0F),
                    palette.divider, rectangle), composer, 0);
            // The panel takes the leftover column height through the weight element and scrolls
            // vertically with a remembered scroll state when its content is taller.
            Modifier panelModifier = androidx.compose.foundation.layout.c.h(MathUtils2.verticalScroll(
                    new LayoutWeightElement(1.0F, true).then(contentWidth), MathUtils2.rememberScrollState(composer)), 16.0F,
                    0.0F, 2);
            RowColumnPolicy panelPolicy = Columns.columnMeasurePolicy(top, columnStart, composer, 0);
            int panelKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal panelLocals = composer.currentCompositionLocalMap();
            Modifier panelMaterialized = ComposedModifier.materialize(composer, panelModifier);
            NodeFactory panelConstructor = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(panelConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(panelPolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(panelLocals, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter panelSetKey = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Support.areEqual(composer.rememberedValue(), panelKey)) {
                Updater.setCompositeKeyHash(panelKey, composer, panelKey, panelSetKey);
            }
            Updater.set(panelMaterialized, composer, ComposeNode.setModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // A 12.0F spacer opens the panel whether or not tabs exist.
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(emptyModifier, 12.0F));
            boolean noTabs = tabs.isEmpty();
            MutableState sheetVisible = this.sheetVisible;
            if (noTabs) {
                // Designs without editable tabs only get a description
                composer.startReplaceGroup(647262455);
                // Duplicate keywords are dropped, then each is lower-cased with Locale.ROOT so the
                // result does not depend on the device language.
                Iterable tags = CollectionUtils.distinct(WidgetCatalog.keywordsOf(design));
                ArrayList lowerTags = new ArrayList<>(Iterables.sizeOrDefault(tags));
                for (String tag : (Iterable<String>) tags) {
                    String lowerTag = tag.toLowerCase(Locale.ROOT);
                    lowerTags.add(lowerTag);
                }
                String description;
                // Chooses a fixed sentence for each of the category ordinals 0 to 14; any other
                // ordinal calls noBranchMatched and returns null.
                switch (category.ordinal()) {
                    case 0:
                        description = "A live clock that never falls behind";
                        break;
                    case 1:
                        description = "A beautiful and informative weather widget";
                        break;
                    case 2:
                        description = "Your days at a glance";
                        break;
                    case 3:
                        description = "Control the song that's playing";
                        break;
                    case 4:
                        description = "Your battery level at a glance";
                        break;
                    case 5:
                        description = "Quick actions one tap away";
                        break;
                    case 6:
                        description = "Your phone's vitals at a glance";
                        break;
                    case 7:
                        description = "Your steps, calories and distance today";
                        break;
                    case 8:
                        description = "Your day told in a few words";
                        break;
                    case 9:
                        description = "Search, ask and browse in one tap";
                        break;
                    case 10:
                        description = "Google-style layouts; pick the Material You material for flat wallpaper colours";
                        break;
                    case 11:
                        description = "A living widget whose sky follows your real weather";
                        break;
                    case 12:
                        description = "A playful collage of Material shapes";
                        break;
                    case 13:
                        description = "One of the very first designs";
                        break;
                    case 14:
                        description = "A classic design";
                        break;
                    default:
                        Failures.noBranchMatched();
                        return null;
                }
                // Every visible phrase below is passed through LocaleManager.translate before it
                // is joined.
                kotlin.jvm.functions.Function1 translate = phrase -> LocaleManager.translate((String) phrase);
                String features;
                // With no keywords the features part is empty; with keywords "clock" and "date" it
                // is the translated " with " followed by "clock, date".
                if (lowerTags.isEmpty()) {
                    features = "";
                } else {
                    Object withPrefix = translate.invoke(" with ");
                    String joined = CollectionUtils.joinToString(lowerTags, ", ", null, null,
                            translate, 30);
                    features = withPrefix + joined;
                }
                Object translatedDescription = translate.invoke(description);
                Object originalSuffix = translate.invoke(" \u2014 an Aster original.");
                // The full sentence is the translated description, then the features part, then
                // the translated suffix.
                ColorConverter.text(translatedDescription + features + originalSuffix, null, palette.textPrimary,
                        Units.sp(15), null, null, 0L, null, Units.sp(21), 0, false, 0, 0, null, composer, 3072, 6,
                        130034);
                ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(emptyModifier, 8.0F));
                // A fixed credit line in the secondary colour at 13sp follows an 8.0F spacer.
                ColorConverter.text("Designed by Sam Rivera. Shown exactly as the designer made it.", null,
                        palette.textSecondary, Units.sp(13), null, null, 0L, null, Units.sp(19), 0, false, 0, 0, null,
                        composer, 3078, 6, 130034);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(647603858);
                // Ordinals 0 to 8 each open their own replace group with a distinct key, so
                // switching tabs swaps the whole group instead of reusing another tab's slots.
                switch (((EditorTab) selectedTab.getValue()).ordinal()) {
                    case 0:
                        {
                            composer.startReplaceGroup(1129270037);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            // Either flag locks it, for example a new widget placed through a pin
                            // request still gets layoutLocked true.
                            boolean layoutLocked = isExisting || isPin;
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                // Each case remembers its own setter inside its own group, so
                                // setters for different tabs never share a slot.
                                setter = new StateSetter(lookState, 23);
                                composer.updateRememberedValue(setter);
                            }
                            ValueCallback onChange = (ValueCallback) setter;
                            WidgetEditorKt.designSection(design, currentLook, settings, layoutLocked, layoutCategory,
                                    onChange, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 1:
                        {
                            composer.startReplaceGroup(1129285341);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            // This tab gets two setters, one for the text holder and one for the
                            // look holder, checked in that order.
                            boolean textStateChanged = composer.changed(textState);
                            Object textChangeSetter = composer.rememberedValue();
                            if (textStateChanged || textChangeSetter == empty) {
                                textChangeSetter = new StateSetter(textState, 13);
                                composer.updateRememberedValue(textChangeSetter);
                            }
                            ValueCallback onPanelTextChange = (ValueCallback) textChangeSetter;
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 14);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.appsSection(design, currentLook, onPanelTextChange, (ValueCallback) setter,
                                    composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 2:
                        {
                            composer.startReplaceGroup(1129273707);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 24);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.glassSection(currentLook, settings, (ValueCallback) setter, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 3:
                        {
                            composer.startReplaceGroup(1129276105);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            // Remembered once; it is the only callback here that writes
                            // sheetVisible, which opens the sheet composed after the column.
                            Object showSheet = composer.rememberedValue();
                            if (showSheet == empty) {
                                showSheet = new StateLambda(sheetVisible, 8);
                                composer.updateRememberedValue(showSheet);
                            }
                            ChoiceCallback onShowSheet = (ChoiceCallback) showSheet;
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 25);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.colorSection(design, currentLook, settings, onShowSheet,
                                    (ValueCallback) setter, composer, 3072);
                            composer.endGroup(false);
                            break;
                        }
                    case 4:
                        {
                            composer.startReplaceGroup(1129279397);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 26);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.fontsSection(currentLook, (ValueCallback) setter, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 5:
                        {
                            composer.startReplaceGroup(1129281654);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            // Reads the option value through the alias set before the preview and
                            // passes it by value.
                            boolean currentOption = (Boolean) optionValue.getValue();
                            String currentText = (String) textState.getValue();
                            boolean textStateChanged = composer.changed(textState);
                            Object textChangeSetter = composer.rememberedValue();
                            if (textStateChanged || textChangeSetter == empty) {
                                textChangeSetter = new StateSetter(textState, 10);
                                composer.updateRememberedValue(textChangeSetter);
                            }
                            ValueCallback onPanelTextChange = (ValueCallback) textChangeSetter;
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 12);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.layoutSection(design, currentLook, settings, currentOption, currentText,
                                    onPanelTextChange, (ValueCallback) setter, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 6:
                        {
                            composer.startReplaceGroup(1129288201);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 16);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.tapActionSection(design, currentLook, (ValueCallback) setter, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 7:
                        {
                            composer.startReplaceGroup(1129290586);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            boolean currentOption = (Boolean) optionValue.getValue();
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 17);
                                composer.updateRememberedValue(setter);
                            }
                            WidgetEditorKt.contentSection(design, currentLook, settings, currentOption,
                                    (ValueCallback) setter, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    case 8:
                        {
                            composer.startReplaceGroup(1129293390);
                            LookConfig currentLook = (LookConfig) lookState.getValue();
                            boolean changed = composer.changed(lookState);
                            Object setter = composer.rememberedValue();
                            if (changed || setter == empty) {
                                setter = new StateSetter(lookState, 19);
                                composer.updateRememberedValue(setter);
                            }
                            // Receives both the current look and initialLook, so it can compare
                            // them or restore the starting look.
                            WidgetEditorKt.resetSection(currentLook, initialLook, (ValueCallback) setter, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                    default:
                        // An unknown ordinal opens and closes an empty group, then returns null.
                        composer.startReplaceGroup(1129269104);
                        composer.endGroup(false);
                        Failures.noBranchMatched();
                        return null;
                }
                // Closes the tab switch group opened before the switch.
                composer.endGroup(false);
            }
            // An 18.0F spacer ends the panel's content, then endGroup(true) closes the panel node.
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(emptyModifier, 18.0F));
            composer.endGroup(true);
            // The bar background is palette.background at 0.92 alpha, and its last padding value
            // adds 10 to the bottom inset, for example an inset of 24 gives 34.
            Modifier bottomBarModifier = androidx.compose.foundation.layout.c.i(
                    androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.a,
                            Colors.withAlpha(palette.background, 0.92F), rectangle),
                    16.0F, 10.0F, 16.0F, insets.bottom + 10.0F + 0.0F);
            // Buttons are spaced by the 10.0F Arrangement and aligned to the row top.
            RowColumnPolicy bottomBarPolicy = Rows.rowMeasurePolicy(
                    new Arrangement(10.0F, new WidgetContentLambda(1, (byte) 0)), Alignments.rowTop, composer,
                    6);
            int bottomBarKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal bottomBarLocals = composer.currentCompositionLocalMap();
            Modifier bottomBarMaterialized = ComposedModifier.materialize(composer, bottomBarModifier);
            NodeFactory bottomBarConstructor = ComposeNode.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(bottomBarConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(bottomBarPolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(bottomBarLocals, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter bottomBarSetKey = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Support.areEqual(composer.rememberedValue(), bottomBarKey)) {
                Updater.setCompositeKeyHash(bottomBarKey, composer, bottomBarKey, bottomBarSetKey);
            }
            Updater.set(bottomBarMaterialized, composer, ComposeNode.setModifier);
            // An existing widget gets a dismiss button and a wider confirm button (weights 1.0 and
            // 1.4); a new widget gets a single add button.
            if (isExisting) {
                composer.startReplaceGroup(-981222402);
                // For an existing widget a pin request shows "Cancel" and "Place widget";
                // otherwise it shows "Discard" and "Apply".
                String dismissLabel = isPin ? "Cancel" : "Discard";
                boolean dismissChanged = composer.changed(isExisting) | composer.changed(isPin)
                        | composer.changedInstance(context) | composer.changedInt(widgetId)
                        | composer.changedInstance(initialLook) | composer.changed(onClose);
                Object onDismiss = composer.rememberedValue();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new EditorExitAction(isExisting, isPin, context, widgetId, initialLook, onClose, 0);
                    composer.updateRememberedValue(onDismiss);
                }
                ColorUtils.secondaryButton(dismissLabel, (ChoiceCallback) onDismiss, WeightUtils.weight(1.0F), composer, 0, 0);
                String confirmLabel = isPin ? "Place widget" : "Apply";
                // The confirm action is rebuilt when context, design, the look holder, the
                // existing flag, the widget id or onClose change; isPinRequest is not among its
                // inputs.
                boolean confirmChanged = composer.changedInstance(context) | composer.changedInstance(design)
                        | composer.changed(lookState) | composer.changed(isExisting)
                        | composer.changedInt(widgetId) | composer.changed(onClose);
                Object onConfirm = composer.rememberedValue();
                if (confirmChanged || onConfirm == empty) {
                    // Receives the lookState holder itself rather than a copy of its value.
                    SaveWidgetAction apply = new SaveWidgetAction(context, design, isExisting, widgetId, onClose, lookState);
                    composer.updateRememberedValue(apply);
                    onConfirm = apply;
                }
                ColorUtils.primaryButton(confirmLabel, (ChoiceCallback) onConfirm, WeightUtils.weight(1.4F),
                        Support.highlightColors(), composer, 0, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-980934691);
                // The add action is rebuilt when context, design, the look holder or settings
                // change.
                boolean addChanged = composer.changedInstance(context) | composer.changedInstance(design)
                        | composer.changed(lookState) | composer.changedInstance(settings);
                Object onAdd = composer.rememberedValue();
                if (addChanged || onAdd == empty) {
                    AddToHomeAction add = new AddToHomeAction(context, design, lookState, settings, 3);
                    composer.updateRememberedValue(add);
                    onAdd = add;
                }
                ColorUtils.primaryButton("Add to Home", (ChoiceCallback) onAdd, WeightUtils.weight(1.0F), null, composer, 6, 8);
                composer.endGroup(false);
            }
            // Closes the bottom bar row, then the screen column, so the sheet below is added to
            // the root box after the column.
            composer.endGroup(true);
            composer.endGroup(true);
            // The sheet is composed last among the box's children, so it is drawn above the
            // column.
            if ((Boolean) sheetVisible.getValue()) {
                composer.startReplaceGroup(411544892);
                LookConfig sheetLook = (LookConfig) lookState.getValue();
                boolean sheetLookChanged = composer.changed(lookState);
                Object onSheetLookChange = composer.rememberedValue();
                if (sheetLookChanged || onSheetLookChange == empty) {
                    // The sheet's callback is given both the look holder and sheetVisible, so one
                    // callback can change the look and the sheet's visibility.
                    onSheetLookChange = new LookSheetCallback(lookState, sheetVisible, 1);
                    composer.updateRememberedValue(onSheetLookChange);
                }
                ValueCallback onSheetChange = (ValueCallback) onSheetLookChange;
                Object onSheetDismiss = composer.rememberedValue();
                if (onSheetDismiss == empty) {
                    // Remembered once; it is the sheet's dismiss callback and works on
                    // sheetVisible, like the tab's open callback but built with 7 instead of 8.
                    onSheetDismiss = new StateLambda(sheetVisible, 7);
                    composer.updateRememberedValue(onSheetDismiss);
                }
                WidgetEditorKt.presetsScreen(design, sheetLook, settings, insets, onSheetChange,
                        (ChoiceCallback) onSheetDismiss, composer, 196608);
            } else {
                // The hidden case opens an empty group with its own key so the shared endGroup
                // below has something to close.
                composer.startReplaceGroup(-142728443);
            }
            composer.endGroup(false);
            // Closes the root box node opened first.
            composer.endGroup(true);
        } else {
            // Skipping keeps the nodes and remembered values from the last pass untouched.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
