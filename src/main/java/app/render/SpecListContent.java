/*
 * Fills the lazy list for home and search. The home list is the one given the whole catalogue, so
 * all is not null. It adds a header item with a title, the catalogue count and filter chips, plus
 * an empty message when specs is empty. Search adds only cards. Each card is keyed by its design
 * name. Tapping a card goes to screenArgs.openEditor. The heart writes to GlassPrefs favourites,
 * and a chip writes its filter key into category.
 */
package app.render;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The content of the home and search lists: one card per design with its live preview, title,
 * category and size, and a favourite toggle; a tap on the card opens the design in the editor.
 * The home list (made with the whole catalogue) starts with its title and the category chips
 * that set "cat".
 */
public final class SpecListContent implements ComposableContent {
    /** The home list's filters: null is All, then the special ones, then the categories. */
    static final String[] SPECIAL_FILTERS = {null, "favorites", "featured", "new", "free"};
    /**
     * Matches SPECIAL_FILTERS index by index. header reads SPECIAL_LABELS[i] while looping up to
     * SPECIAL_FILTERS.length, so both arrays must stay the same length.
     */
    static final String[] SPECIAL_LABELS = {"All", "Favourites", "Featured", "New", "Free"};

    public final List specs;
    public final LookConfig look;
    public final ShapeBounds model;
    public final ThemeColors palette;
    public final ScreenArgs screenArgs;
    /** The whole catalogue on the home list, null on search. */
    public final List all;
    /**
     * Holds the selected filter key. The header chips compare against it and write to it, and a
     * null value selects the All chip.
     */
    public final MutableState category;
    /** The search query, null on the home list. */
    public final MutableState query;

    /** The home list. */
    public SpecListContent(List specs, LookConfig look, ShapeBounds model, ThemeColors palette, ScreenArgs screenArgs, List all,
            MutableState category) {
        this.specs = specs;
        this.look = look;
        this.model = model;
        this.palette = palette;
        this.screenArgs = screenArgs;
        this.all = all;
        this.category = category;
        this.query = null;
    }

    /** Search results. */
    public SpecListContent(List specs, LookConfig look, ShapeBounds model, ThemeColors palette, MutableState query,
            MutableState category, ScreenArgs screenArgs) {
        this.specs = specs;
        this.look = look;
        this.model = model;
        this.palette = palette;
        this.screenArgs = screenArgs;
        this.all = null;
        this.category = category;
        this.query = query;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        // A non-null all is what marks the home list. Search results skip the header and the empty
        // message.
        if (all != null) {
            scope.item("header", null, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (itemScope, composer, changed) -> {
                header((Composer) composer);
                return Unit.INSTANCE;
            });
            // The message appears only on the home list, and only when the filtered specs list is
            // empty.
            if (specs.isEmpty()) {
                scope.item("empty", null, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (itemScope, composer, changed) -> {
                    MainUi.text("Nothing here yet", androidx.compose.foundation.layout.c.f(EmptyModifier.INSTANCE, 24.0f),
                            palette.textSecondary, 15.0f, false, 1, (Composer) composer);
                    return Unit.INSTANCE;
                });
            }
        }
        // The key for each card is the design name, so names in specs must be unique, as lazy list
        // keys must be. The key keeps a card tied to its design when filtering changes the
        // positions.
        scope.items(specs.size(), index -> ((ComplicationLayout) specs.get((Integer) index)).name, null,
                (itemScope, index, composer, changed) -> {
                    designCard((ComplicationLayout) specs.get((Integer) index), (Composer) composer);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }

    /** Title, count and the filter chips of the home list. */
    void header(Composer composer) {
        MainUi.column(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.a, 0.0f, 0.0f, 0.0f, 8.0f, 7), 6.0f,
                null, composer, (c, f) -> {
                    Composer col = (Composer) c;
                    Modifier inset = androidx.compose.foundation.layout.c.h(EmptyModifier.INSTANCE, 20.0f, 0.0f, 2);
                    MainUi.text("ONYX Widgets", inset, palette.textPrimary, 30.0f, true, 1, col);
                    // The count is taken from the whole catalogue, not from the filtered specs.
                    // Selecting Favourites therefore leaves the number unchanged.
                    MainUi.text(all.size() + " designs", inset, palette.textSecondary, 13.0f, false, 1, col);
                    final ArrayList<String> filters = new ArrayList<>();
                    final ArrayList<String> labels = new ArrayList<>();
                    // Rebuilt each time the header composes: the five special filters come first,
                    // then one entry per WidgetCatalog category. filters and labels stay aligned
                    // by index, and the chip row reads both with the same index.
                    for (int i = 0; i < SPECIAL_FILTERS.length; i++) {
                        filters.add(SPECIAL_FILTERS[i]);
                        labels.add(SPECIAL_LABELS[i]);
                    }
                    for (WidgetCategory each : WidgetCatalog.categories) {
                        filters.add(each.key);
                        labels.add(each.displayName());
                    }
                    LazyDslKt.lazyRow(null, null, androidx.compose.foundation.layout.c.a(20.0f, 2), Arrangement.spacedBy(8.0f), null, null,
                            false, null, (ComposableContent) scope -> {
                                ((LazyListScope) scope).items(filters.size(), null, null, (itemScope, index, chipComposer, changed) -> {
                                    final String filter = filters.get((Integer) index);
                                    // Objects2.areEqual works with null, so the All chip, whose
                                    // filter is null, is selected when category holds null.
                                    boolean selected = Objects2.areEqual(category.getValue(), filter);
                                    ColorUtils.chip(labels.get((Integer) index), selected, () -> {
                                        // Captures this chip's own filter, so the tap selects
                                        // exactly the chip that was shown.
                                        category.setValue(filter);
                                        return Unit.INSTANCE;
                                    }, null, (Composer) chipComposer, 0);
                                    return Unit.INSTANCE;
                                });
                                return Unit.INSTANCE;
                            }, col, 0, 489);
                    return Unit.INSTANCE;
                });
    }

    /** One design: preview on top, then title, category and size, and the favourite toggle. */
    void designCard(final ComplicationLayout spec, Composer composer) {
        int screenWidthDp = ((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenWidthDp;
        // The preview is the screen width minus 64dp, capped at 320dp. For example, a 360dp screen
        // gives 296 and a 412dp screen gives 320.
        final float previewWidth = Math.min(screenWidthDp - 64, 320);
        Set favorites = GlassPrefs.getFavorites();
        // Read when the card composes. The toggle writes the opposite of the value captured here,
        // so each tap flips what the card showed.
        final boolean favorite = favorites.contains(spec.name);
        // The card gets 18dp side and 6dp vertical margins, a 22dp-rounded surface and 14dp
        // padding. A tap anywhere outside the heart opens the editor for this design.
        Modifier card = androidx.compose.foundation.layout.c.f(MainUi.clickable(MainUi.card(androidx.compose.foundation.layout.c.g(
                androidx.compose.foundation.layout.d.a, 18.0f, 6.0f), palette.surface, 22.0f), () -> {
                    screenArgs.openEditor(spec.name);
                    return Unit.INSTANCE;
                }), 14.0f);
        MainUi.column(card, 10.0f, Alignments.CenterHorizontally, composer, (c, f) -> {
            Composer col = (Composer) c;
            // The preview uses the current look rebound to this design's name, so each card shows
            // its own design with the shared look settings.
            WallpaperScreens.loadThumbnail(spec, look.withSpecId(spec.name), model, previewWidth, null, null, null, null, col, 0, 240);
            MainUi.row(androidx.compose.foundation.layout.d.a, 8.0f, col, (c2, f2) -> {
                Composer row = (Composer) c2;
                MainUi.column(MainUi.weight(EmptyModifier.INSTANCE, 1.0f), 2.0f, null, row, (c3, f3) -> {
                    MainUi.text(spec.type, null, palette.textPrimary, 16.0f, true, 1, (Composer) c3);
                    // The second line joins the config's display name and the size label from
                    // spec.style with a middle dot.
                    MainUi.text(spec.config.displayName() + " \u00b7 " + WidgetCatalog.sizeLabel(spec.style), null, palette.textSecondary,
                            12.0f, false, 1, (Composer) c3);
                    return Unit.INSTANCE;
                });
                // A 40dp circular hit area. Its own click handler toggles the favourite instead of
                // opening the editor.
                Modifier toggle = MainUi.clickable(ColorUtils.clip(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 40.0f),
                        Shapes.circle), () -> {
                            GlassPrefs.setFavorite(spec.name, !favorite);
                            return Unit.INSTANCE;
                        });
                MainUi.box(toggle, Alignments.Center, row, (c3, f3) -> {
                    // Shows a filled heart in the accent colour when the design is a favourite,
                    // and an outline heart in the secondary colour when it is not.
                    MainUi.text(favorite ? "\u2665" : "\u2661", null, favorite ? palette.accent : palette.textSecondary, 20.0f, false, 1,
                            (Composer) c3);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
