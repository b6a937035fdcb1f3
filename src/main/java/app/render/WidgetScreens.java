/*
 * Builds three Compose screens for widget specs: a browsable list filtered by a saved category, a
 * search screen with a query field and category chips, and a welcome screen showing four sample
 * widget thumbnails and a start button. The two list screens load the spec list once into a
 * remembered slot, call loadFreePackages at the same moment, and rebuild the default LookConfig
 * whenever the integer from GlassPrefs.changeFlow changes. Every composable follows the same
 * order: open a restart group, decide whether it may skip, read remembered slots, emit nodes, then
 * close the group and register a restarter. The static freePackages set is shared state, filled by
 * loadFreePackages and read by the list screen's "free" filter.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WidgetScreens {
    /**
     * Names of specs treated as free; starts as the empty set and is replaced by loadFreePackages,
     * whose early return depends on it being empty until the first load.
     */
    public static Set freePackages;

    static {
        // Starting empty is what makes the first loadFreePackages call do the load; after a
        // non-empty load, later calls return at once.
        freePackages = EmptySet.EMPTY;
    }

    public static final void AppList(final ScreenArgs screenArgs, ScreenSize screenSize, Composer composer, int i) {
        composer.startRestartGroup(-1566953755);
        // Each parameter gets a 3-bit slot in the flags: changedInstance or changed adds the high
        // bit (4 for screenArgs, 32 for screenSize) when the value differs, else the low bit (2 or
        // 16); e.g. with i = 0 and nothing changed, i2 = 2 | 16 = 18.
        int i2 = i | (composer.changedInstance(screenArgs) ? 4 : 2) | (composer.changed(screenSize) ? 32 : 16);
        // Mask 19 keeps bit 0 and the low bits of both slots, so the result equals 18 only when
        // both arguments reported unchanged and bit 0 is clear; e.g. screenArgs changed gives 4 |
        // 16 = 20, 20 & 19 = 16, not 18, so the body runs.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            // Remembered slots are read in a fixed sequence on every pass; a slot holding the
            // ComposeUtils.empty sentinel has not been filled, so its value is computed and
            // stored, and reordering or removing these blocks would make later blocks read the
            // wrong slot.
            Object nextSlot = composer.rememberedValue();
            EmptyValue weatherHelper = ComposeUtils.empty;
            if (nextSlot == weatherHelper) {
                nextSlot = WeatherHelper.DEFAULT.loadSpecs(context);
                // Filling the free set here, on the first pass only, guarantees freePackages is
                // populated before the "free" category filter further down reads it.
                loadFreePackages(context);
                composer.updateRememberedValue(nextSlot);
            }
            List list = (List) nextSlot;
            ShapeBounds rememberCalendarModel = WallpaperScreens.rememberCalendarModel(composer);
            SharedPreferences sharedPreferences = GlassPrefs.sp;
            // The collected integer from changeFlow acts as a version counter: the blocks keyed on
            // it recompute whenever it changes, while the other slots keep their first value.
            State changeState = StateFactory.collectAsState(GlassPrefs.changeFlow, composer);
            boolean changedInt = composer.changedInt(((Number) changeState.getValue()).intValue());
            Object nextSlot2 = composer.rememberedValue();
            if (changedInt || nextSlot2 == weatherHelper) {
                // Re-read from GlassPrefs whenever the change counter moves, so a saved look
                // change reaches the list without leaving the screen.
                nextSlot2 = GlassPrefs.getDefaultLook();
                composer.updateRememberedValue(nextSlot2);
            }
            final LookConfig lookConfig = (LookConfig) nextSlot2;
            // Pinned specs are computed only once: the slot has no change key, so later edits to
            // WidgetCatalog.pinnedIds are not picked up while this composition lives.
            Object pinnedSlot = composer.rememberedValue();
            if (pinnedSlot == weatherHelper) {
                Iterable pinnedIds = WidgetCatalog.pinnedIds;
                ArrayList pinned = new ArrayList<>();
                // Ids with no matching spec name yield null from the search below and are dropped,
                // so the result keeps the pinnedIds order minus unknown ids.
                for (String name : (Iterable<String>) pinnedIds) {
                    // First spec whose name matches the pinned id, or null.
                    Iterator it = list.iterator();
                    Object match;
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!((ComplicationLayout) match).name.equals(name));
                    ComplicationLayout complicationLayout = (ComplicationLayout) match;
                    if (complicationLayout != null) {
                        pinned.add(complicationLayout);
                    }
                }
                composer.updateRememberedValue(pinned);
                pinnedSlot = pinned;
            }
            final List list2 = (List) pinnedSlot;
            // The same change counter is passed to changedInt a second time because each changed
            // call consumes its own slot; this one keys the recents block.
            boolean changedInt2 = composer.changedInt(((Number) changeState.getValue()).intValue());
            Object nextSlot3 = composer.rememberedValue();
            if (changedInt2 || nextSlot3 == weatherHelper) {
                SharedPreferences prefs = GlassPrefs.sp;
                // Recents are matched by name against the loaded specs in the order getRecents
                // returns; ids with no spec are skipped before the cap is applied.
                ArrayList recentIds = GlassPrefs.getRecents();
                ArrayList recent = new ArrayList<>();
                int size = recentIds.size();
                int index = 0;
                while (index < size) {
                    Object entry = recentIds.get(index);
                    index++;
                    String name = (String) entry;
                    Iterator it = list.iterator();
                    Object match;
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!((ComplicationLayout) match).name.equals(name));
                    ComplicationLayout complicationLayout = (ComplicationLayout) match;
                    if (complicationLayout != null) {
                        recent.add(complicationLayout);
                    }
                }
                // Keeps at most the first ten matched recents; e.g. 13 recent ids with 2 unknown
                // give 11 matches, of which the first 10 are kept.
                nextSlot3 = CollectionUtils.take(10, recent);
                composer.updateRememberedValue(nextSlot3);
            }
            List list3 = (List) nextSlot3;
            // A fresh SavedKeys is built each pass, but it is only used by the three getState
            // calls below, which run on the first pass alone.
            SavedKeys savedKeys = new SavedKeys(0);
            Object mainSlot = composer.rememberedValue();
            if (mainSlot == weatherHelper) {
                // Scroll state for the main list, fetched once under the "main" key and reused for
                // the composition's lifetime.
                mainSlot = screenArgs.getState(savedKeys, "main");
                composer.updateRememberedValue(mainSlot);
            }
            final LazyState lazyState = (LazyState) mainSlot;
            Object featuredSlot = composer.rememberedValue();
            if (featuredSlot == weatherHelper) {
                featuredSlot = screenArgs.getState(savedKeys, "featured");
                composer.updateRememberedValue(featuredSlot);
            }
            final LazyState lazyState2 = (LazyState) featuredSlot;
            int i3 = ((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenWidthDp;
            Object catSlot = composer.rememberedValue();
            if (catSlot == weatherHelper) {
                // Selected category string under "cat", defaulting to null, which means no filter.
                catSlot = screenArgs.getStringState(savedKeys, "cat", null);
                composer.updateRememberedValue(catSlot);
            }
            final MutableState stringState = (MutableState) catSlot;
            // The visible list is keyed only on the category string, so it is recomputed when the
            // category changes; changes to favorites or freePackages alone do not refresh the
            // cached list.
            boolean changed = composer.changed((String) stringState.getValue());
            Object nextSlot6 = composer.rememberedValue();
            if (changed || nextSlot6 == weatherHelper) {
                List shown;
                // A null category shows the full spec list as loaded, without the duplicate-name
                // pass that the filtered branches go through; both paths are then sorted.
                if ((String) stringState.getValue() == null) {
                    shown = list;
                } else {
                    String value = (String) stringState.getValue();
                    ArrayList matches;
                    // Four reserved values select special filters; any other string is treated as
                    // a category key and compared with each spec's config.key.
                    switch (value) {
                        case "favorites":
                            {
                                matches = new ArrayList<>();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Object item = it.next();
                                    ComplicationLayout spec = (ComplicationLayout) item;
                                    SharedPreferences prefs = GlassPrefs.sp;
                                    String specName = spec.name;
                                    // getFavorites is read once per spec here; a spec is kept when
                                    // its name is in the favorites collection.
                                    if (GlassPrefs.getFavorites().contains(specName)) {
                                        matches.add(item);
                                    }
                                }
                                break;
                            }
                        // Featured shows pinned specs followed by featured specs, both found by
                        // name in the loaded list; e.g. pinned [A, B] and featured [B, C] give [A,
                        // B, B, C] before de-duplication.
                        case "featured":
                            {
                                Iterable pinnedIds = WidgetCatalog.pinnedIds;
                                ArrayList pinned = new ArrayList<>();
                                for (String name : (Iterable<String>) pinnedIds) {
                                    Iterator it = list.iterator();
                                    Object match;
                                    do {
                                        if (!it.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = it.next();
                                    } while (!((ComplicationLayout) match).name.equals(name));
                                    ComplicationLayout spec = (ComplicationLayout) match;
                                    if (spec != null) {
                                        pinned.add(spec);
                                    }
                                }
                                Iterable featuredIds = WidgetCatalog.featuredIds;
                                ArrayList featured = new ArrayList<>();
                                for (String name : (Iterable<String>) featuredIds) {
                                    Iterator it = list.iterator();
                                    Object match;
                                    do {
                                        if (!it.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = it.next();
                                    } while (!((ComplicationLayout) match).name.equals(name));
                                    ComplicationLayout spec = (ComplicationLayout) match;
                                    if (spec != null) {
                                        featured.add(spec);
                                    }
                                }
                                // The concatenation may repeat a spec that is both pinned and
                                // featured; the name-based pass below removes the later copy.
                                matches = CollectionUtils.plus(pinned, featured);
                                break;
                            }
                        // Keeps specs whose enabled flag is true.
                        case "new":
                            {
                                matches = new ArrayList<>();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Object item = it.next();
                                    if (((ComplicationLayout) item).enabled) {
                                        matches.add(item);
                                    }
                                }
                                break;
                            }
                        case "free":
                            {
                                matches = new ArrayList<>();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Object item = it.next();
                                    ComplicationLayout spec = (ComplicationLayout) item;
                                    // Membership is by spec name in the shared static set, which
                                    // loadFreePackages filled on the first pass.
                                    if (freePackages.contains(spec.name)) {
                                        matches.add(item);
                                    }
                                }
                                break;
                            }
                        default:
                            {
                                matches = new ArrayList<>();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Object item = it.next();
                                    // Default case: the category string must equal the spec's
                                    // config.key exactly, so an unknown value yields an empty
                                    // list.
                                    if (((ComplicationLayout) item).config.key.equals(value)) {
                                        matches.add(item);
                                    }
                                }
                                break;
                            }
                    }
                    // Drop duplicate specs by name, keeping the first occurrence.
                    HashSet seen = new HashSet<>();
                    ArrayList unique = new ArrayList<>();
                    shown = unique;
                    int size = matches.size();
                    int index = 0;
                    while (index < size) {
                        Object item = matches.get(index);
                        index++;
                        // HashSet.add returns false for a name already seen, so only the first
                        // spec with each name survives; e.g. [A, B, B, C] becomes [A, B, C].
                        if (seen.add(((ComplicationLayout) item).name)) {
                            unique.add(item);
                        }
                    }
                }
                // Final order always comes from the Compare(7) comparator, not from the pinned,
                // featured or loaded order, for both the filtered and the unfiltered path.
                nextSlot6 = CollectionUtils.sortedWith(shown, new Compare(7));
                composer.updateRememberedValue(nextSlot6);
            }
            final List visibleList = (List) nextSlot6;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            // Top inset adds 18 to screenSize.top; bottom adds screenSize.bottom, the bottom bar
            // height and 16, so the last rows can scroll clear of the bar.
            PaddingValues m = androidx.compose.foundation.layout.c.c(screenSize.top + 18.0f, screenSize.bottom + Dimens.bottomBarHeight + 16.0f, 5);
            // Uses | rather than || so every changed call runs on every pass and records its
            // argument; short-circuiting would skip calls and shift the slots that follow.
            boolean changed3 = composer.changed(palette) | composer.changedInstance(list) | composer.changedInstance(screenArgs) | composer.changedInstance(visibleList) | composer.changedInstance(lookConfig) | composer.changedInstance(rememberCalendarModel);
            Object content = composer.rememberedValue();
            if (changed3 || content == weatherHelper) {
                // The list content captures the visible list, look, calendar model, palette, args,
                // full spec list and category state; it is rebuilt only when one of the keyed
                // values changes.
                SpecListContent specListContent = new SpecListContent(visibleList, lookConfig, rememberCalendarModel, palette, screenArgs, list, stringState);
                composer.updateRememberedValue(specListContent);
                content = specListContent;
            }
            // The main scroll state from the "main" key is passed here, so the scroll position
            // follows the saved screen state.
            LazyDslKt.lazyColumn(fillMaxSize, lazyState, m, null, null, null, false, null, (ComposableContent) content, composer, 54, 504);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope can be invalidated; otherwise
        // the scope gets a block that calls this screen again with the same arguments.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenRestarter(screenArgs, screenSize, i, 2);
        }
    }

    /**
     * Search screen: a top row with a back button and query field, a row of category chips, a
     * result count and a scrolling list of matching specs, all driven by states saved under
     * SearchKeys.
     */
    public static final void SearchScreen(final ScreenArgs screenArgs, final ScreenSize screenSize, Composer composer, int i) {
        composer.startRestartGroup(1303594153);
        // Three slots here: screenArgs (4 or 2), screenSize (32 or 16) and a constant null (256 or
        // 128); with i = 0 and nothing changed this gives 2 | 16 | 128 = 146.
        int i2 = i | (composer.changedInstance(screenArgs) ? 4 : 2) | (composer.changed(screenSize) ? 32 : 16) | (composer.changed(null) ? 256 : 128);
        // Mask 147 keeps bit 0 and the low bit of all three slots, so skipping is allowed only
        // when the result is exactly 146, every argument unchanged.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
            Object nextSlot = composer.rememberedValue();
            EmptyValue weatherHelper = ComposeUtils.empty;
            if (nextSlot == weatherHelper) {
                nextSlot = WeatherHelper.DEFAULT.loadSpecs(context);
                loadFreePackages(context);
                composer.updateRememberedValue(nextSlot);
            }
            Iterable allSpecs = (List) nextSlot;
            ShapeBounds rememberCalendarModel = WallpaperScreens.rememberCalendarModel(composer);
            SharedPreferences sharedPreferences = GlassPrefs.sp;
            boolean changedInt = composer.changedInt(((Number) StateFactory.collectAsState(GlassPrefs.changeFlow, composer).getValue()).intValue());
            Object nextSlot2 = composer.rememberedValue();
            if (changedInt || nextSlot2 == weatherHelper) {
                nextSlot2 = GlassPrefs.getDefaultLook();
                composer.updateRememberedValue(nextSlot2);
            }
            final LookConfig lookConfig = (LookConfig) nextSlot2;
            SearchKeys searchKeys = new SearchKeys();
            Object querySlot = composer.rememberedValue();
            if (querySlot == weatherHelper) {
                // Query text under "q", defaulting to the empty string, which matches every spec
                // in the chosen category.
                querySlot = screenArgs.getStringState(searchKeys, "q", "");
                composer.updateRememberedValue(querySlot);
            }
            final MutableState stringState = (MutableState) querySlot;
            Object catSlot = composer.rememberedValue();
            if (catSlot == weatherHelper) {
                // Chosen category under "cat"; null stands for the leading all-categories chip.
                catSlot = screenArgs.getStringState(searchKeys, "cat", null);
                composer.updateRememberedValue(catSlot);
            }
            MutableState stringState2 = (MutableState) catSlot;
            Object mainSlot = composer.rememberedValue();
            if (mainSlot == weatherHelper) {
                mainSlot = screenArgs.getState(searchKeys, "main");
                composer.updateRememberedValue(mainSlot);
            }
            LazyState lazyState = (LazyState) mainSlot;
            Object openedSlot = composer.rememberedValue();
            if (openedSlot == weatherHelper) {
                // Saved under "opened" with Boolean.TRUE as default; this state is handed to
                // SearchEffect together with the search state.
                openedSlot = screenArgs.getStringState(searchKeys, "opened", Boolean.TRUE);
                composer.updateRememberedValue(openedSlot);
            }
            MutableState stringState3 = (MutableState) openedSlot;
            String query = (String) stringState.getValue();
            String selectedCategory = (String) stringState2.getValue();
            // The filtered list recomputes only when the query text or the category string
            // changes; both changed calls run because of |.
            boolean changed = composer.changed(query) | composer.changed(selectedCategory);
            Object nextSlot3 = composer.rememberedValue();
            if (changed || nextSlot3 == weatherHelper) {
                List categories = WidgetCatalog.categories;
                String queryValue = (String) stringState.getValue();
                String categoryValue = (String) stringState2.getValue();
                WidgetCategory category;
                // A non-null saved category is mapped back to a WidgetCategory through
                // Key.fromName; null leaves every category eligible.
                if (categoryValue != null) {
                    category = Key.fromName(categoryValue);
                } else {
                    category = null;
                }
                // The query is trimmed and lowercased with Locale.ROOT so matching does not depend
                // on the device language; e.g. "  Moon " becomes "moon".
                String needle = StringUtils.trim(queryValue).toString().toLowerCase(Locale.ROOT);
                ArrayList matches = new ArrayList<>();
                // A spec matches by title, category label or any of its keywords.
                outer:
                for (Object item : allSpecs) {
                    ComplicationLayout spec = (ComplicationLayout) item;
                    // Category is compared by reference, so a spec passes only when its config is
                    // the same object Key.fromName returned.
                    if (category == null || spec.config == category) {
                        // An empty needle skips all text checks, so every spec in the category is
                        // added.
                        if (needle.length() != 0) {
                            String title = spec.type;
                            Locale locale = Locale.ROOT;
                            String lowerTitle = title.toLowerCase(locale);
                            // Title first, then the category label, then keywords; each candidate
                            // is lowercased the same way as the needle, so the match is
                            // case-insensitive.
                            if (!StringUtils.contains(lowerTitle, needle, false)) {
                                String label = WidgetCatalog.categoryInfo(spec.config).label.toLowerCase(locale);
                                if (!StringUtils.contains(label, needle, false)) {
                                    List keywords = WidgetCatalog.keywordsOf(spec);
                                    // A spec with no keywords that failed the title and label
                                    // checks is skipped.
                                    if (keywords.isEmpty()) {
                                        continue;
                                    }
                                    Iterator it = keywords.iterator();
                                    String keyword;
                                    do {
                                        if (!it.hasNext()) {
                                            // Running out of keywords without a hit jumps to the
                                            // next spec, so the add below is not reached.
                                            continue outer;
                                        }
                                        keyword = ((String) it.next()).toLowerCase(Locale.ROOT);
                                    } while (!StringUtils.contains(keyword, needle, false));
                                }
                            }
                        }
                        matches.add(item);
                    }
                }
                // Matches are ordered by the Compare(8) comparator before being cached.
                nextSlot3 = CollectionUtils.sortedWith(matches, new Compare(8));
                composer.updateRememberedValue(nextSlot3);
            }
            final List filtered = (List) nextSlot3;
            // One SearchState object lives for the composition; it is shared by the effect below
            // and the text field's modifier.
            Object searchSlot = composer.rememberedValue();
            if (searchSlot == weatherHelper) {
                searchSlot = new SearchState();
                composer.updateRememberedValue(searchSlot);
            }
            final SearchState searchState = (SearchState) searchSlot;
            // The effect block is created once with the search state and the "opened" state, so it
            // always acts on those same two objects.
            Object effectSlot = composer.rememberedValue();
            if (effectSlot == weatherHelper) {
                effectSlot = new SearchEffect(searchState, stringState3, null, 0);
                composer.updateRememberedValue(effectSlot);
            }
            EffectBlock effect = (EffectBlock) effectSlot;
            // Keyed on Unit.INSTANCE, a constant, so the key never changes between passes and the
            // effect is not restarted by recomposition.
            ColorConverter.launchedEffect(Unit.INSTANCE, composer, effect);
            // Root column of the screen; its top offset adds 6 to screenSize.top.
            Modifier padding = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.c, 0.0f, screenSize.top + 6.0f, 0.0f, 0.0f, 13);
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangement.top, Critter.startHorizontally, composer, 0);
            // Emit a layout node: create or reuse it, then set policy, locals, key hash and modifier.
            int cache$default = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default = composer.currentCompositionLocalMap();
            Modifier modifier = CoroutineUtils.materializeModifier(composer, padding);
            NodeFactory factory = ComposeNode.constructor;
            // Nodes are reused across passes: while the composer is inserting a new node is
            // created from the factory, otherwise the existing node at this position is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            NodeSetter setLocals = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap$default, composer, setLocals);
            NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            // The composite key hash is written only for a new node or when it differs from the
            // stored one, avoiding a needless node update.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default)) {
                Updater.setCompositeKeyHash(cache$default, composer, cache$default, setKeyHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(modifier, composer, setModifier);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d.a;
            // First child of the column: the top row holding the back button and the query field,
            // vertically centered.
            Modifier rowModifier = androidx.compose.foundation.layout.c.h(fillMaxWidth, 10.0f, 0.0f, 2);
            VerticalBias centerVertically = Critter.centerVertically;
            HorizontalArrangement start = Arrangement.start;
            RowColumnPolicy rowPolicy = Rows.rowMeasurePolicy(start, centerVertically, composer, 48);
            int cache$default2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = CoroutineUtils.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(rowPolicy, composer, setMeasurePolicy);
            Updater.set(localMap$default2, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default2)) {
                Updater.setCompositeKeyHash(cache$default2, composer, cache$default2, setKeyHash);
            }
            Updater.set(modifier2, composer, setModifier);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // Back button: a 44 circular box whose click handler is a ScreenAction bound to
            // screenArgs.
            Modifier backSize = androidx.compose.foundation.layout.d.g(companion, 44.0f);
            Shape shape = Shapes.circle;
            Modifier backClip = ColorUtils.clip(backSize, shape);
            // The handler is rebuilt only when screenArgs is a different instance, so the click
            // always acts on the current arguments.
            boolean changed2 = composer.changedInstance(screenArgs);
            Object backSlot = composer.rememberedValue();
            if (changed2 || backSlot == weatherHelper) {
                backSlot = new ScreenAction(screenArgs, 4);
                composer.updateRememberedValue(backSlot);
            }
            Modifier backClickable = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) backSlot, backClip, false);
            Alignment center = Critter.center;
            BoxPolicy backPolicy = Boxes.boxMeasurePolicy(center, false);
            int cache$default3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default3 = composer.currentCompositionLocalMap();
            Modifier modifier3 = CoroutineUtils.materializeModifier(composer, backClickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(backPolicy, composer, setMeasurePolicy);
            Updater.set(localMap$default3, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default3)) {
                Updater.setCompositeKeyHash(cache$default3, composer, cache$default3, setKeyHash);
            }
            Updater.set(modifier3, composer, setModifier);
            IconKt.icon(BackArrow.arrowBack(), "Back", null, palette.textPrimary, composer, 48, 4);
            // Closes the back button box; each node opened with startReusableNode needs a matching
            // end(true) or later nodes attach to the wrong parent.
            composer.end(true);
            // Query field container: takes weight 1 of the row with height 50, a rounded border
            // from the palette, and horizontal insets of 14 and 4.
            Modifier fieldModifier = androidx.compose.foundation.layout.c.j(WallpaperScreens.selectionBorderFlags(androidx.compose.foundation.layout.d.b(WeightUtils.weight(1.0f),
                    50.0f), palette, Shapes.rounded(25.0f), 8), 14.0f, 0.0f, 4.0f, 0.0f, 10);
            RowColumnPolicy fieldPolicy = Rows.rowMeasurePolicy(start, centerVertically, composer, 48);
            int cache$default4 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default4 = composer.currentCompositionLocalMap();
            Modifier modifier4 = CoroutineUtils.materializeModifier(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(fieldPolicy, composer, setMeasurePolicy);
            Updater.set(localMap$default4, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default4)) {
                Updater.setCompositeKeyHash(cache$default4, composer, cache$default4, setKeyHash);
            }
            Updater.set(modifier4, composer, setModifier);
            // Leading search icon in the secondary text color, followed by an 8 spacer before the
            // text area.
            VectorIcon searchIcon = ComposeFlags.searchIcon();
            long hintColor = palette.textSecondary;
            IconKt.icon(searchIcon, null, androidx.compose.foundation.layout.d.g(companion, 20.0f), hintColor, composer, 432, 0);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.k(8.0f));
            // Text area box takes the remaining width of the field row so the placeholder and the
            // text field overlap at the top start.
            Modifier weight = WeightUtils.weight(1.0f);
            BoxPolicy textBoxPolicy = Boxes.boxMeasurePolicy(Critter.topStart, false);
            int cache$default5 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default5 = composer.currentCompositionLocalMap();
            Modifier modifier5 = CoroutineUtils.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(textBoxPolicy, composer, setMeasurePolicy);
            Updater.set(localMap$default5, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default5)) {
                Updater.setCompositeKeyHash(cache$default5, composer, cache$default5, setKeyHash);
            }
            Updater.set(modifier5, composer, setModifier);
            // The placeholder shows only while the query is empty; each branch opens a replace
            // group with its own key so the two layouts keep separate slots.
            if (((String) stringState.getValue()).length() == 0) {
                composer.startReplaceGroup(-1338603948);
                ColorConverter.text("Battery, moon, calendar\u2026", null, palette.textSecondary, Units.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131058);
            } else {
                composer.startReplaceGroup(1432708597);
            }
            // Closes whichever replace group the branch above opened; both paths need exactly one
            // end(false).
            composer.end(false);
            String queryText = (String) stringState.getValue();
            TextStyle textStyle = new TextStyle(palette.textPrimary, Units.sp(15), null, ThemeLocals.fontFamily, 0L, 0, 0, 0L, 16777180);
            SolidBrush cursorBrush = new SolidBrush(palette.accent);
            // The search state is attached to the text field's modifier here and is the same
            // object the launched effect received.
            Modifier onKeyEvent = androidx.compose.ui.focus.a.a(fillMaxWidth, searchState);
            // Remembered once with no key, because the query MutableState it is bound to is itself
            // fixed for the composition.
            Object changeSlot = composer.rememberedValue();
            if (changeSlot == weatherHelper) {
                changeSlot = new StateSetter(stringState, 3);
                composer.updateRememberedValue(changeSlot);
            }
            TextFieldKt.basicTextField(queryText, (ComposableContent) changeSlot, onKeyEvent, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100663344,
                    0, 48856);
            // Closes the text area box; the field row stays open for the optional clear button.
            composer.end(true);
            // Clear button appears only when the query has text, as a 40 circular box with an 18
            // icon; its handler is bound to the query state.
            if (((String) stringState.getValue()).length() > 0) {
                composer.startReplaceGroup(57468975);
                Modifier clearClip = ColorUtils.clip(androidx.compose.foundation.layout.d.g(companion, 40.0f), shape);
                Object clearSlot = composer.rememberedValue();
                if (clearSlot == weatherHelper) {
                    clearSlot = new StateLambda(stringState, 4);
                    composer.updateRememberedValue(clearSlot);
                }
                Modifier clearClickable = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) clearSlot, clearClip, false);
                BoxPolicy clearPolicy = Boxes.boxMeasurePolicy(center, false);
                int cache$default6 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocal localMap$default6 = composer.currentCompositionLocalMap();
                Modifier modifier6 = CoroutineUtils.materializeModifier(composer, clearClickable);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(clearPolicy, composer, setMeasurePolicy);
                Updater.set(localMap$default6, composer, setLocals);
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default6)) {
                    Updater.setCompositeKeyHash(cache$default6, composer, cache$default6, setKeyHash);
                }
                Updater.set(modifier6, composer, setModifier);
                VectorIcon clearIcon = EditorIcons.clear();
                long clearColor = palette.textTertiary;
                IconKt.icon(clearIcon, "Clear", androidx.compose.foundation.layout.d.g(companion, 18.0f), clearColor, composer, 432, 0);
                composer.end(true);
            } else {
                composer.startReplaceGroup(1760772443);
            }
            // These three ends close, in order, the clear-button replace group, the field row and
            // the top row.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(companion, 10.0f));
            // The chip list starts with a single null entry for all categories, followed by each
            // category's key; e.g. three categories give [null, k1, k2, k3].
            List allChip = ArrayUtil.listOfOne(null);
            Iterable categories = WidgetCatalog.categories;
            // Capacity comes from the category collection's size when known, so the list does not
            // grow while keys are added.
            ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(categories));
            for (WidgetCategory category : (Iterable<WidgetCategory>) categories) {
                keys.add(category.key);
            }
            ArrayList chips = CollectionUtils.plus(allChip, keys);
            PaddingValues chipPadding = androidx.compose.foundation.layout.c.a(18.0f, 2);
            Arrangement chipSpacing = new Arrangement(8.0f, new WidgetContentLambda(1, (byte) 0));
            // The chips list is a new ArrayList on every pass; the remembered chip content is
            // keyed on that instance and bound to the category state.
            boolean changedChips = composer.changedInstance(chips);
            Object chipSlot = composer.rememberedValue();
            if (changedChips || chipSlot == weatherHelper) {
                chipSlot = new CategoryChips(chips, stringState2, 0);
                composer.updateRememberedValue(chipSlot);
            }
            LazyDslKt.lazyRow(null, null, chipPadding, chipSpacing, null, null, false, null, (ComposableContent) chipSlot, composer, 24960, 491);
            // Shows the count of the filtered list; e.g. seven matches give "7 results".
            String resultsText = filtered.size() + " results";
            long resultsColor = palette.textSecondary;
            long resultsSize = Units.sp(12);
            ColorConverter.text(resultsText, androidx.compose.foundation.layout.c.j(companion, 20.0f, 10.0f, 0.0f, 0.0f, 12), resultsColor, resultsSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            // Weight 1 with fill true makes the results list take the height left in the column
            // after the header, chips and count.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            PaddingValues listPadding = androidx.compose.foundation.layout.c.c(4.0f, screenSize.bottom + 24.0f, 5);
            // The results content is rebuilt when the filtered list, palette, look, calendar model
            // or args change, with every changed call evaluated because of |.
            boolean changed7 = composer.changedInstance(filtered) | composer.changed(palette) | composer.changedInstance(lookConfig) | composer.changedInstance(rememberCalendarModel) | composer.changedInstance(screenArgs);
            Object listSlot = composer.rememberedValue();
            if (changed7 || listSlot == weatherHelper) {
                SpecListContent specListContent = new SpecListContent(filtered, lookConfig, rememberCalendarModel, palette, stringState, stringState2, screenArgs);
                composer.updateRememberedValue(specListContent);
                listSlot = specListContent;
            }
            // The "main" scroll state is reused, so the scroll position persists with the saved
            // screen state.
            LazyDslKt.lazyColumn(element, lazyState, listPadding, null, null, null, false, null, (ComposableContent) listSlot, composer, 48, 504);
            // Closes the root column opened at the top of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenRestarter(screenArgs, screenSize, i, 1);
        }
    }

    /**
     * Welcome screen: a wallpaper with a gradient overlay, two rows of two sample widget
     * thumbnails, a title, a subtitle and a primary button that calls the given callback.
     */
    public static final void WelcomeScreen(ChoiceCallback callback, Composer composer, int i) {
        WeatherHelper receiver = WeatherHelper.DEFAULT;
        composer.startRestartGroup(-1992217884);
        // Only one parameter slot, so nothing changed with i = 0 gives i2 = 2, and mask 3 lets the
        // body skip only when i2 & 3 equals 2.
        int i2 = i | (composer.changedInstance(callback) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ShapeBounds rememberCalendarModel = WallpaperScreens.rememberCalendarModel(composer);
            // Here the look is read once without the change counter key, unlike the list screens,
            // so later saved look changes do not refresh it in this composition.
            Object nextSlot = composer.rememberedValue();
            EmptyValue weatherHelper = ComposeUtils.empty;
            if (nextSlot == weatherHelper) {
                SharedPreferences sharedPreferences = GlassPrefs.sp;
                nextSlot = GlassPrefs.getDefaultLook();
                composer.updateRememberedValue(nextSlot);
            }
            LookConfig lookConfig = (LookConfig) nextSlot;
            int screenWidthDp = ((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenWidthDp;
            // Each sample spec is looked up once by its fixed id and cached; a lookup may return
            // null, and that thumbnail is then left out.
            Object moonSlot = composer.rememberedValue();
            if (moonSlot == weatherHelper) {
                moonSlot = receiver.findSpecById(context, "ox009");
                composer.updateRememberedValue(moonSlot);
            }
            final ComplicationLayout moon = (ComplicationLayout) moonSlot;
            Object stepsSlot = composer.rememberedValue();
            if (stepsSlot == weatherHelper) {
                stepsSlot = receiver.findSpecById(context, "ox004");
                composer.updateRememberedValue(stepsSlot);
            }
            final ComplicationLayout steps = (ComplicationLayout) stepsSlot;
            Object batterySlot = composer.rememberedValue();
            if (batterySlot == weatherHelper) {
                batterySlot = receiver.findSpecById(context, "ox002");
                composer.updateRememberedValue(batterySlot);
            }
            final ComplicationLayout battery = (ComplicationLayout) batterySlot;
            Object calendarSlot = composer.rememberedValue();
            if (calendarSlot == weatherHelper) {
                calendarSlot = receiver.findSpecById(context, "ox006");
                composer.updateRememberedValue(calendarSlot);
            }
            final ComplicationLayout calendar = (ComplicationLayout) calendarSlot;
            // Root box filling the screen; the wallpaper, the gradient overlay box and the content
            // column are stacked inside it in that order.
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            BoxPolicy rootPolicy = Boxes.boxMeasurePolicy(Critter.topStart, false);
            int cache$default = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default = composer.currentCompositionLocalMap();
            Modifier modifier = CoroutineUtils.materializeModifier(composer, fillMaxSize);
            NodeFactory factory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(rootPolicy, composer, setMeasurePolicy);
            NodeSetter setLocals = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap$default, composer, setLocals);
            NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default)) {
                Updater.setCompositeKeyHash(cache$default, composer, cache$default, setKeyHash);
            }
            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(modifier, composer, setModifier);
            WallpaperScreens.wallpaperImage(fillMaxSize, 0, composer, 54, 0);
            // Three color stops passed through WeatherHelper.createFloatRange to build the overlay
            // box's background; the first is built from the value 0.
            ColorValue[] colors = new ColorValue[3];
            long transparent = ColorConverter.color(0);
            colors[0] = new ColorValue(transparent);
            long dim = ColorConverter.color(570425344);
            colors[1] = new ColorValue(dim);
            long dark = ColorConverter.color(3859486228L);
            colors[2] = new ColorValue(dark);
            Boxes.box(androidx.compose.foundation.a.a(fillMaxSize, WeatherHelper.createFloatRange(ArrayUtil.listOf(colors))), composer, 6);
            WeakHashMap byView = WindowInsetsHolder.byView;
            // Content column takes the status bar insets from WindowInsetsHolder so the top spacer
            // starts below the status bar.
            Modifier m = androidx.compose.foundation.layout.c.h(ColorUtils.windowInsetsPadding(fillMaxSize, WindowInsetsHolder.current(composer).statusBars), 22.0f, 0.0f, 2);
            RowColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangement.top, Critter.startHorizontally, composer, 0);
            int cache$default2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = CoroutineUtils.materializeModifier(composer, m);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            Updater.set(localMap$default2, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default2)) {
                Updater.setCompositeKeyHash(cache$default2, composer, cache$default2, setKeyHash);
            }
            Updater.set(modifier2, composer, setModifier);
            EmptyModifier companion3 = EmptyModifier.INSTANCE;
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(companion3, 36.0f));
            // Row spacing of 14 between the two thumbnails of a row, with items aligned to the
            // top.
            Arrangement rowSpacing = new Arrangement(14.0f, new WidgetContentLambda(1, (byte) 0));
            VerticalBias top = Critter.top;
            RowColumnPolicy rowPolicy = Rows.rowMeasurePolicy(rowSpacing, top, composer, 6);
            int cache$default3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default3 = composer.currentCompositionLocalMap();
            Modifier modifier3 = CoroutineUtils.materializeModifier(composer, companion3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(rowPolicy, composer, setMeasurePolicy);
            Updater.set(localMap$default3, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default3)) {
                Updater.setCompositeKeyHash(cache$default3, composer, cache$default3, setKeyHash);
            }
            Updater.set(modifier3, composer, setModifier);
            // Thumbnail width is (screenWidthDp - 58) / 2 with integer division; e.g. 360 gives
            // 151 and 361 also gives 151.
            if (steps != null) {
                composer.startReplaceGroup(-1282402911);
                // Each thumbnail gets the shared look with its own spec id set through withSpecId,
                // so all four share style settings but render their own spec.
                WallpaperScreens.loadThumbnail(steps, lookConfig.withSpecId(steps.name), rememberCalendarModel, (screenWidthDp - 58) / 2, null, null, null, null, composer, 0, 240);
            } else {
                composer.startReplaceGroup(-1105353570);
            }
            composer.end(false);
            // Unlike the other three thumbnails, this branch closes its replace group inside each
            // branch; both paths still end it exactly once.
            if (battery != null) {
                composer.startReplaceGroup(-1282399935);
                WallpaperScreens.loadThumbnail(battery, lookConfig.withSpecId(battery.name), rememberCalendarModel, (screenWidthDp - 58) / 2, null, null, null, null, composer, 0, 240);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1105353570);
                composer.end(false);
            }
            // Closes the first row before the 14 spacer and the second row.
            composer.end(true);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(companion3, 14.0f));
            // Second row uses the same 14 spacing and top alignment, and holds the moon and
            // calendar thumbnails.
            RowColumnPolicy rowPolicy2 = Rows.rowMeasurePolicy(new Arrangement(14.0f, new WidgetContentLambda(1, (byte) 0)), top, composer, 6);
            int cache$default4 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal localMap$default4 = composer.currentCompositionLocalMap();
            Modifier modifier4 = CoroutineUtils.materializeModifier(composer, companion3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(rowPolicy2, composer, setMeasurePolicy);
            Updater.set(localMap$default4, composer, setLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), cache$default4)) {
                Updater.setCompositeKeyHash(cache$default4, composer, cache$default4, setKeyHash);
            }
            Updater.set(modifier4, composer, setModifier);
            if (moon != null) {
                composer.startReplaceGroup(-577353282);
                WallpaperScreens.loadThumbnail(moon, lookConfig.withSpecId(moon.name), rememberCalendarModel, (screenWidthDp - 58) / 2, null, null, null, null, composer, 0, 240);
            } else {
                composer.startReplaceGroup(-723966201);
            }
            composer.end(false);
            if (calendar != null) {
                composer.startReplaceGroup(-577350120);
                WallpaperScreens.loadThumbnail(calendar, lookConfig.withSpecId(calendar.name), rememberCalendarModel, (screenWidthDp - 58) / 2, null, null, null, null, composer, 0, 240);
            } else {
                composer.startReplaceGroup(-723966201);
            }
            composer.end(false);
            composer.end(true);
            // A weight spacer takes the column's leftover height, pushing the title, subtitle and
            // button to the bottom.
            ComposeFlags.spacer(composer, new LayoutWeightElement(1.0F, true));
            long white = ColorValue.white;
            TypeFace fontFamily = ThemeLocals.fontFamily;
            FontDescriptor bold = FontDescriptor.BOLD;
            // Two-line bold title in white, using the app font family from ThemeLocals.
            ColorConverter.text("ONYX\nWidgets", null, white, Units.sp(50), bold, fontFamily, 0L, null, Units.sp(52), 0, false, 0, 0, null, composer, 1772934,
                    6, 129938);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(companion3, 10.0f));
            // Subtitle in a fixed color, at 16 with 22 also passed as a text size argument.
            ColorConverter.text("Black-glass widgets by Marta Lindqvist \u2014\nnative, live and exactly as designed.", null,
                    ColorConverter.color(3875536895L), Units.sp(16), null, null, 0L, null, Units.sp(22), 0, false, 0, 0, null, composer, 3462, 6,
                    130034);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(companion3, 26.0f));
            // The forward arrow icon is built once and cached.
            VectorIcon arrowForward = EditorIcons.arrowForward;
            // The forward arrow icon is kept in the static EditorIcons.arrowForward field, so the
            // path below is built at most once per process unless that field is cleared.
            if (arrowForward == null) {
                VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = PathFillTypes.defaultType;
                SolidBrush fill = new SolidBrush(ColorValue.black);
                IconPathBuilder path = new IconPathBuilder();
                path.moveTo(12.0F, 4.0F);
                path.lineToRelative(-1.41F, 1.41F);
                path.lineTo(16.17F, 11.0F);
                path.horizontalLineTo(4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(12.17F);
                path.lineToRelative(-5.58F, 5.59F);
                path.lineTo(12.0F, 20.0F);
                path.lineToRelative(8.0F, -8.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                arrowForward = builder.build();
                // Storing the built icon makes the null check above fail on later passes, so the
                // builder runs only the first time.
                EditorIcons.arrowForward = arrowForward;
            }
            // Shifts the callback's 3-bit slot up by three to the slot of the button's second
            // parameter and adds 6; e.g. i2 = 4 gives (32 & 0x70) | 6 = 38.
            ColorUtils.primaryButton("Get Started", callback, null, arrowForward, composer, i2 << 3 & 0x70 | 6, 4);
            ComposeFlags.spacer(composer, androidx.compose.foundation.layout.d.b(companion3, 22.0f));
            // A box given the navigation bar insets from WindowInsetsHolder keeps the button above
            // the system navigation area.
            Boxes.box(ColorUtils.windowInsetsPadding(companion3, WindowInsetsHolder.current(composer).navigationBars), composer, 0);
            // Closes the content column, then the root box.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new WelcomeBlock(i, 0, callback);
        }
    }

    /**
     * Fills the shared freePackages set from FreePackages.load, then looks through the loaded
     * specs for the last free one whose category is WidgetCategory.ORIGINAL.
     */
    public static final void loadFreePackages(Context context) {
        // A non-empty set means a load already succeeded, so later calls return at once; if a load
        // returns an empty set, each call loads again.
        if (!freePackages.isEmpty()) {
            return;
        }
        freePackages = FreePackages.load(context);
        Set set = FreePackages.load(context);
        List list = WeatherHelper.DEFAULT.loadSpecs(context);
        ArrayList matches = new ArrayList<>();
        // The spec list is cast to ArrayList, so loadSpecs must return an ArrayList here; any
        // other List type throws ClassCastException.
        ArrayList specs = (ArrayList) list;
        int size = specs.size();
        int index = 0;
        while (index < size) {
            Object item = specs.get(index);
            index++;
            // Keeps specs whose name is in the loaded set, preserving the order of the spec list.
            if (set.contains(((ComplicationLayout) item).name)) {
                matches.add(item);
            }
        }
        // Last free spec of the special kind, or null.
        ListIterator iterator = matches.listIterator(matches.size());
        Object last;
        do {
            if (!iterator.hasPrevious()) {
                last = null;
                break;
            }
            last = iterator.previous();
        } while (((ComplicationLayout) last).config != WidgetCategory.ORIGINAL);
        // Returns when an ORIGINAL free spec exists or when the free set is empty.
        if (last != null || freePackages.isEmpty()) {
            return;
        }
        // Reached only when the free set is non-empty and none of its specs is ORIGINAL; takes the
        // set's first element in its iteration order.
        String first = (String) CollectionUtils.first((Iterable) freePackages);
    }
}
