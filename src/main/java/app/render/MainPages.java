/*
 * Builds two tab bodies and the actions behind their controls. wallpapers and settings each read
 * prefs through GlassPrefs and subscribe to its change flow, so any pref write that notifies
 * redraws them. Settings keeps two remembered states, the open dialog and the shortcut slot being
 * picked; rows set them, and PrefDialogs.show and slotList read them after the page. The static
 * helpers do the side effects: storing the language and recreating the activity, and writing or
 * reading the backup file in the app's files dir.
 */
package app.render;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.List;

import onyx.at.eduardo.widgets.R;

/** The Wallpapers and Settings tabs of the main screen, made of the screens' own pieces. */
public final class MainPages {
    /**
     * Static members only; never instantiated.
     */
    private MainPages() {
    }

    /**
     * Wallpapers: the built-in preview backdrops (ChartSlotContent tiles; a tap stores
     * preview_wall), "Your wallpaper" (WallpaperContent mode 1: an image picked as custom_wall,
     * backdrop -1) and the chosen one, with the default look's design (if it has one) drawn over it.
     */
    static void wallpapers(ScreenArgs screenArgs, final ScreenSize screenSize, Composer composer) {
        final Context context = (Context) composer.consume(CompositionLocals.localContext);
        final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        final ShapeBounds model = WallpaperScreens.rememberCalendarModel(composer);
        // Reading the collected value subscribes this page to GlassPrefs changes, so a new preview
        // wall or default look recomposes it.
        State changes = StateFactory.collectAsState(GlassPrefs.changeFlow, composer);
        changes.getValue();
        // Read after the subscription, so each recomposition shows the latest stored backdrop and
        // look.
        final int wall = GlassPrefs.getPreviewWall();
        final LookConfig look = GlassPrefs.getDefaultLook();
        // "Your wallpaper": the picked image becomes custom_wall and the backdrop (index -1).
        final PermissionRequester launcher = ColorUtils.rememberLauncherForActivityResult(new ActivityResultContracts(2),
                new EditorEffectLambda(22, context, (ComposableContent) index -> {
                    // The picker's result arrives as an Integer backdrop index and is stored as
                    // the preview wall.
                    GlassPrefs.setPreviewWall((Integer) index);
                    return Unit.INSTANCE;
                }), composer);
        // Top padding clears the status bar plus 18; bottom padding clears the navigation inset
        // plus the bottom bar, so the last content is not hidden under the bar.
        Modifier page = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.c, 0.0f, screenSize.top + 18.0f,
                0.0f, screenSize.bottom + Dimens.bottomBarHeight, 5);
        MainUi.column(page, 14.0f, null, composer, (c, f) -> {
            Composer col = (Composer) c;
            MainUi.text("Wallpapers", androidx.compose.foundation.layout.c.h(EmptyModifier.INSTANCE, 20.0f, 0.0f, 2),
                    palette.textPrimary, 28.0f, true, 1, col);
            MainUi.text("Backdrops for the previews in this app", androidx.compose.foundation.layout.c.h(EmptyModifier.INSTANCE, 20.0f, 0.0f, 2),
                    palette.textSecondary, 14.0f, false, 2, col);
            final List walls = WallpaperScreens.wallpapers;
            // One ChartSlotContent tile per built-in wallpaper, then one trailing "Your wallpaper"
            // tile that uses the launcher.
            LazyDslKt.lazyRow(null, null, androidx.compose.foundation.layout.c.a(20.0f, 2), Arrangement.spacedBy(10.0f), null, null,
                    false, null, (ComposableContent) scope -> {
                        ((LazyListScope) scope).items(walls.size(), null, null, new ChartSlotContent(walls, palette, 2));
                        ((LazyListScope) scope).item(null, null, new WallpaperContent(palette, launcher, 1));
                        return Unit.INSTANCE;
                    }, col, 0, 489);
            // May be null when the look's spec id matches no design; the stage then shows the
            // backdrop alone.
            final ComplicationLayout design = WeatherHelper.DEFAULT.findSpecById(context, look.specId);
            // A 260-high card filled with the palette surface, inset 20 on each side.
            Modifier stage = MainUi.card(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.b(
                    androidx.compose.foundation.layout.d.a, 260.0f), 20.0f, 0.0f, 2), palette.surface, 24.0f);
            MainUi.box(stage, Alignments.Center, col, (c2, f2) -> {
                Composer box = (Composer) c2;
                // The backdrop is drawn first so the design thumbnail sits on top of it.
                WallpaperScreens.wallpaperImage(androidx.compose.foundation.layout.d.c, wall, box, 0, 0);
                if (design != null) {
                    // The two branches use different group keys so Compose keeps their slots apart
                    // when a design appears or goes away.
                    box.startReplaceGroup(-1190384700);
                    WallpaperScreens.loadThumbnail(design, look, model, 300.0f, null, null, null, null, box, 0, 240);
                } else {
                    box.startReplaceGroup(-1190384701);
                }
                box.endReplaceGroup();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** The backup file in the app's files dir, written by "Back up" and read by "Restore". */
    static final String BACKUP_FILE = "onyx-backup.json";

    /**
     * Settings: Appearance, the "Weather & time" section with the °F switch, App Language, the
     * shortcut slots (each row shows its slot's app and opens its list), Backup & Restore, Pro (the
     * store's purchase, trial, restore and subscriptions, and the redeem-code dialog) and About
     * with its links.
     */
    static void settings(ScreenArgs screenArgs, final ScreenSize screenSize, Composer composer) {
        final Context context = (Context) composer.consume(CompositionLocals.localContext);
        final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        // Subscribes to pref changes so every row below shows the stored values after a write.
        State changes = StateFactory.collectAsState(GlassPrefs.changeFlow, composer);
        changes.getValue();
        // Remembered dialog key; null means no dialog, and rows set a key such as "redeem" for
        // PrefDialogs.show.
        Object dialogSlot = composer.rememberedValue();
        if (dialogSlot == ComposeUtils.empty) {
            dialogSlot = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(dialogSlot);
        }
        final MutableState dialog = (MutableState) dialogSlot;
        // Remembered slot number whose app list is open; null means closed.
        Object slotListSlot = composer.rememberedValue();
        if (slotListSlot == ComposeUtils.empty) {
            slotListSlot = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(slotListSlot);
        }
        final MutableState slotList = (MutableState) slotListSlot;
        ScrollState scroll = MathUtils2.rememberScrollState(composer);
        // The page scrolls; the bottom padding adds 16 beyond the bar and inset so the last
        // buttons can scroll clear of the bar.
        Modifier page = androidx.compose.foundation.layout.c.j(MathUtils2.verticalScroll(androidx.compose.foundation.layout.d.c, scroll),
                18.0f, screenSize.top + 18.0f, 18.0f, screenSize.bottom + Dimens.bottomBarHeight + 16.0f, 0);
        MainUi.column(page, 10.0f, null, composer, (c, f) -> {
            Composer col = (Composer) c;
            MainUi.text("Settings", null, palette.textPrimary, 28.0f, true, 1, col);
            MainUi.text("Appearance", null, palette.textSecondary, 13.0f, true, 1, col);
            Appearance current = GlassPrefs.getAppearance();
            List<Appearance> entries = Appearance.entries;
            for (int i = 0; i < entries.size(); i++) {
                final int index = i;
                Appearance appearance = entries.get(i);
                // A row is marked when it is the stored appearance; tapping passes the row's index
                // to ValueMapper kind 7.
                ColorUtils.choiceRow(appearance.key, appearance == current, () -> new ValueMapper(7).invoke(index), null, col, 0);
            }
            // Before API 31 exact alarms need no grant, so the flag is true there without asking
            // AlarmManager.
            boolean exactAlarms = Build.VERSION.SDK_INT < 31
                    || ((AlarmManager) context.getSystemService(AlarmManager.class)).canScheduleExactAlarms();
            new WeatherSettingsContent(context, exactAlarms, dialog).invoke(col, 0);
            // Writes the flag, notifies listeners so this page recomposes, redraws the widgets and
            // starts a weather refresh, so every temperature shown changes unit.
            ColorUtils.toggle("Temperature in °F", GlassPrefs.isFahrenheit(), (ComposableContent) on -> {
                GlassPrefs.sp.edit().putBoolean("fahrenheit", (Boolean) on).apply();
                GlassPrefs.notifyChanged();
                WidgetUpdater.launchUpdateWithDefaults(context, null, null, null, 14);
                WeatherRefreshJob.launch(context, false);
                return Unit.INSTANCE;
            }, null, col, 6, 8);
            MainUi.text("App Language", null, palette.textSecondary, 13.0f, true, 1, col);
            String savedLanguage = LocaleManager.getSavedLanguage(context);
            for (Object entry : LocaleManager.SUPPORTED_LOCALES) {
                final String code = (String) ((KeyValue) entry).key;
                // The language marked is the one whose code equals the saved code.
                ColorUtils.choiceRow((String) ((KeyValue) entry).value, code.equals(savedLanguage),
                        (ChoiceCallback) () -> {
                            chooseLanguage(context, code);
                            return Unit.INSTANCE;
                        }, null, col, 0);
            }
            MainUi.text("Shortcut slots", null, palette.textSecondary, 13.0f, true, 1, col);
            // Slots are numbered from 1 while names are indexed from 0: slot 1 uses
            // appNames.get(0). An unset slot (null) reads "Default".
            for (int slot = 1; slot <= ShortcutIntents.appNames.size(); slot++) {
                final int index = slot;
                String app = GlassPrefs.getSlot(slot);
                ColorUtils.settingField(UiHelpers.shortcutsIcon(), (String) ShortcutIntents.appNames.get(slot - 1),
                        app == null ? "Default" : ArrayUtil.appLabel(context, app), (ChoiceCallback) () -> {
                            // Opening a slot only stores its number; slotList, composed after the
                            // page, reacts to it.
                            slotList.setValue(index);
                            return Unit.INSTANCE;
                        }, null, col, 0, 16);
            }
            MainUi.text("Backup & Restore", null, palette.textSecondary, 13.0f, true, 1, col);
            new WidgetContentLambda(18, (byte) 0).invoke(col, 0);
            ColorUtils.secondaryButton("Back up", (ChoiceCallback) () -> {
                backUp(context);
                return Unit.INSTANCE;
            }, null, col, 0, 4);
            ColorUtils.secondaryButton("Restore", (ChoiceCallback) () -> {
                restore(context);
                return Unit.INSTANCE;
            }, null, col, 0, 4);
            MainUi.text("Pro", null, palette.textSecondary, 13.0f, true, 1, col);
            ColorUtils.secondaryButton(ProStatus.isPro() ? "Pro is active" : "Go Pro",
                    new ActionDispatcher(context, 6), null, col, 0, 4);
            ColorUtils.secondaryButton("Start free trial", new ActionDispatcher(context, 7), null, col, 0, 4);
            ColorUtils.secondaryButton("Restore purchase", new ActionDispatcher(context, 5), null, col, 0, 4);
            ColorUtils.secondaryButton("Manage subscription", new ActionDispatcher(context, 4), null, col, 0, 4);
            ColorUtils.secondaryButton(context.getString(R.string.pro_redeem_title), (ChoiceCallback) () -> {
                // PrefDialogs.show, called after the page, shows the redeem dialog for this key.
                dialog.setValue("redeem");
                return Unit.INSTANCE;
            }, null, col, 0, 4);
            MainUi.text("About", null, palette.textSecondary, 13.0f, true, 1, col);
            MainUi.text("ONYX Widgets", null, palette.textPrimary, 17.0f, true, 1, col);
            new WidgetContentLambda(10, (byte) 0).invoke(col, 0);
            ColorUtils.secondaryButton("Rate the app", new ActionDispatcher(context, 11), null, col, 0, 4);
            ColorUtils.secondaryButton("Send feedback", new ActionDispatcher(context, 12), null, col, 0, 4);
            ColorUtils.secondaryButton("More apps", new ActionDispatcher(context, 2), null, col, 0, 4);
            ColorUtils.secondaryButton("Follow on X", new ActionDispatcher(context, 0), null, col, 0, 4);
            return Unit.INSTANCE;
        });
        // Composed after the column so the dialog and the app list draw over the page.
        PrefDialogs.show(dialog, composer);
        slotList(slotList, context, composer);
    }

    /**
     * The app list of the shortcut slot in picking (null: none): the first commit's app picker
     * (WidgetEditorKt.appPickerDialog), headed by the slot's "Default" entry (ComposeLambda kind 0).
     * An app picked is stored in the slot and the widgets are redrawn; either choice closes the list.
     */
    static void slotList(final MutableState picking, final Context context, Composer composer) {
        // The group wraps the conditional content so its slots stay separate whether or not a list
        // is open.
        composer.startReplaceGroup(-1190384900);
        if (picking.getValue() != null) {
            // The stored value is the slot number set by the settings row.
            final int slot = (Integer) picking.getValue();
            final ChoiceCallback close = () -> {
                picking.setValue(null);
                return Unit.INSTANCE;
            };
            // Stores the picked app for this slot, redraws the widgets, then closes the list.
            final ComposableContent pick = app -> {
                GlassPrefs.setSlot((String) app, slot);
                WidgetUpdater.launchUpdateWithDefaults(context, null, null, null, 14);
                return close.invoke();
            };
            // The list head is the ComposeLambda kind 0 row for this slot, sharing the same close
            // action.
            Function2 head = (c, f) -> new ComposeLambda(slot, context, close, 0).invoke(LazyItemScope.INSTANCE, c, 0);
            // The head reaches appPickerDialog through the listHead composition local rather than
            // as an argument.
            CompositionLocalProvider.provide(EditorSlotLambda.listHead.provides(head), (c, f) -> {
                WidgetEditorKt.appPickerDialog(close, pick, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        composer.endReplaceGroup();
    }

    /**
     * Stores the language code ("" follows the system) under "app_lang", loads its tables and
     * recreates the activity so every screen is built again in the new language.
     */
    static void chooseLanguage(Context context, String code) {
        // Mode 0 is the private mode; the code is written under "app_lang" in "glass_prefs".
        context.getSharedPreferences("glass_prefs", 0).edit().putString("app_lang", code).apply();
        LocaleManager.loadLanguage(context, true);
        GlassPrefs.notifyChanged();
        // When no activity is found the language is stored and loaded but nothing is recreated.
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.recreate();
        }
    }

    /** The activity behind context, unwrapping ContextWrappers; null when there is none. */
    static Activity findActivity(Context context) {
        // Peels wrappers until an Activity is met: an activity inside a theme wrapper is returned,
        // while a context that is not a ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Writes GlassPrefs.exportSettings to files/onyx-backup.json and toasts the outcome. */
    static void backUp(Context context) {
        String message;
        try {
            // The export is built before the file is opened, so a failed export leaves any earlier
            // backup untouched.
            String json = GlassPrefs.exportSettings(context);
            File file = new File(context.getFilesDir(), BACKUP_FILE);
            // FileOutputStream without append replaces the old backup; try-with-resources closes
            // the stream even if write throws.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(json.getBytes(kotlin.text.Charsets.UTF_8));
            }
            message = "Backed up to " + BACKUP_FILE;
        } catch (Exception e) {
            message = "Backup failed";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Reads files/onyx-backup.json back with GlassPrefs.importSettings, redraws the widgets, and toasts the outcome. */
    static void restore(Context context) {
        File file = new File(context.getFilesDir(), BACKUP_FILE);
        String message;
        // A missing file is told apart from a failed read and gets its own message.
        if (!file.exists()) {
            message = "No backup to restore";
        } else {
            boolean restored;
            // The whole file is read as UTF-8 text, the same charset backUp writes.
            try (Reader in = new InputStreamReader(new FileInputStream(file), kotlin.text.Charsets.UTF_8)) {
                restored = GlassPrefs.importSettings(context, kotlin.io.TextStreamsKt.readText(in));
            } catch (Exception e) {
                // An exception while reading or importing counts the same as importSettings
                // returning false.
                restored = false;
            }
            if (restored) {
                // Widgets are redrawn only after a successful import.
                WidgetUpdater.launchUpdateWithDefaults(context, null, null, null, 14);
            }
            message = restored ? "Settings restored" : "Restore failed";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
