/*
 * Composes the app's root: a welcome screen, then a permissions card, then the tabs or the editor.
 * Three remembered objects drive which one shows: a ScreenArgs holding the tab and the design
 * being edited, the welcomed flag read once from prefs, and the card flag. "Get Started" sets
 * welcomed and card, and the card's close action clears card. Each branch has its own replace
 * group key so switching branches drops the old one's slots.
 */
package app.render;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.compose.foundation.layout.FillElement;

import onyx.at.eduardo.widgets.widget.MediaListenerService;

/**
 * The app's main content (FontStyles.DEFAULT), composed inside Theme.apply. On first launch it
 * shows WidgetScreens.WelcomeScreen until "Get Started", then the permissions card
 * (OnboardingScreen) until "Done" or "Not now"; then the tabs Home (WidgetScreens.AppList),
 * Search (WidgetScreens.SearchScreen), Wallpapers and Settings over the palette's backdrop, with the
 * bottom bar. A design opened from a list shows the editor in place of the tabs.
 */
public final class MainScreen implements Function2 {
    /**
     * Bottom bar labels; index i is passed to ScreenAction as that cell's tab.
     */
    static final String[] TAB_LABELS = {"Home", "Search", "Wallpapers", "Settings"};

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Skips the body when Compose reports nothing changed and no forced run, keeping the
        // remembered slots as they are.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // One ScreenArgs for the life of this composition, so the tab and open design survive
        // recompositions.
        Object argsSlot = composer.rememberedValue();
        if (argsSlot == ComposeUtils.empty) {
            argsSlot = new ScreenArgs();
            composer.updateRememberedValue(argsSlot);
        }
        final ScreenArgs screenArgs = (ScreenArgs) argsSlot;
        // Read from prefs only on the first composition; afterwards the state alone decides.
        Object welcomeSlot = composer.rememberedValue();
        if (welcomeSlot == ComposeUtils.empty) {
            welcomeSlot = StateFactory.mutableStateOf(GlassPrefs.isWelcomeDone());
            composer.updateRememberedValue(welcomeSlot);
        }
        final MutableState welcomed = (MutableState) welcomeSlot;
        // Starts false and is set true only by "Get Started", so a launch with welcome already
        // done goes straight to the tabs.
        Object cardSlot = composer.rememberedValue();
        if (cardSlot == ComposeUtils.empty) {
            cardSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(cardSlot);
        }
        final MutableState card = (MutableState) cardSlot;
        if (!((Boolean) welcomed.getValue()).booleanValue()) {
            composer.startReplaceGroup(-1190384551);
            Object startSlot = composer.rememberedValue();
            // The callback is remembered once; it stores the welcome flag in prefs before flipping
            // both states, so the next launch skips the welcome.
            if (startSlot == ComposeUtils.empty) {
                // "Get Started": remember it in prefs, then show the permissions card.
                startSlot = (ChoiceCallback) () -> {
                    GlassPrefs.setWelcomeDone();
                    welcomed.setValue(Boolean.TRUE);
                    card.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(startSlot);
            }
            WidgetScreens.WelcomeScreen((ChoiceCallback) startSlot, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        // Shown only until its close action sets card back to false.
        if (((Boolean) card.getValue()).booleanValue()) {
            composer.startReplaceGroup(-1190384553);
            WallpaperScreens.drawBackdrop((SlotFunction3) (scope, c, f) -> {
                permissionsCard(card, (Composer) c);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1190384552);
        final ScreenSize screenSize = insets(composer);
        String designId = (String) screenArgs.editing.getValue();
        if (designId != null) {
            // Keyed by the design id's hash, so opening another design starts the editor with
            // fresh remembered state.
            composer.startReplaceGroup(designId.hashCode());
            editor(designId, screenArgs, screenSize, composer);
            composer.endReplaceGroup();
        } else {
            WallpaperScreens.drawBackdrop((SlotFunction3) (scope, c, f) -> {
                tabs(screenArgs, screenSize, (Composer) c);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /**
     * The permissions card: OnboardingScreen with a row for each permission or setting, flagged
     * when still missing. Its launcher asks the activity for permissions; each answer, and each
     * return to the app, checks again and lets "Allow all" (StepTracker) go on to its next request.
     * The City row opens the City dialog. "Done" and "Not now" close the card.
     */
    static void permissionsCard(final MutableState card, Composer composer) {
        // Shows the permissions card and keeps its rows current. A counter state is bumped after
        // each permission answer and each ON_RESUME; reading it makes the card recompose and check
        // every permission again. The same events move StepTracker to its next request when the
        // current step is of the matching kind.
        final Context context = (Context) composer.consume(CompositionLocals.localContext);
        final LifecycleOwner owner = (LifecycleOwner) composer.consume(CompositionLocals.localLifecycleOwner);
        // Subscribes to pref changes, so saving a city in the dialog clears the City row.
        StateFactory.collectAsState(GlassPrefs.changeFlow, composer).getValue();
        // Five slots are read in this fixed order and, on first composition, all five are filled
        // together; later compositions rely on the same order to find them.
        Object checksSlot = composer.rememberedValue();
        Object dialogSlot = composer.rememberedValue();
        Object requestSlot = composer.rememberedValue();
        Object trackerSlot = composer.rememberedValue();
        Object closeSlot = composer.rememberedValue();
        if (checksSlot == ComposeUtils.empty) {
            checksSlot = StateFactory.mutableIntStateOf(0);
            composer.updateRememberedValue(checksSlot);
            dialogSlot = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(dialogSlot);
            requestSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(requestSlot);
            trackerSlot = new StepTracker();
            composer.updateRememberedValue(trackerSlot);
            closeSlot = (Func0) () -> {
                card.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(closeSlot);
        }
        final IntState checks = (IntState) checksSlot;
        final MutableState dialog = (MutableState) dialogSlot;
        final MutableState requested = (MutableState) requestSlot;
        final StepTracker tracker = (StepTracker) trackerSlot;
        PermissionRequester launcher = ColorUtils.rememberLauncherForActivityResult(new ActivityResultContracts(1),
                (ComposableContent) granted -> {
                    // Bumping the counter makes the rows below re-check the permissions.
                    checks.setIntValue(checks.getIntValue() + 1);
                    // Only a permission-request step advances on an activity result; other steps
                    // wait for a resume.
                    if (tracker.current instanceof PermissionLauncher) {
                        tracker.next();
                    }
                    return Unit.INSTANCE;
                }, composer);
        // Keyed on the lifecycle owner: the observer is added once and removed when the card
        // leaves or the owner changes.
        Effects.disposableEffect(owner, (ComposableContent) scope -> {
            final LifecycleTracker lifecycle = owner.getLifecycleTracker();
            final LifecycleEventObserver observer = (source, event) -> {
                // Returning from a system settings screen fires ON_RESUME, which re-checks the
                // rows and advances a step of the ContextClickCallback kind.
                if (event == LifecycleEvent.ON_RESUME) {
                    checks.setIntValue(checks.getIntValue() + 1);
                    if (tracker.current instanceof ContextClickCallback) {
                        tracker.next();
                    }
                }
            };
            lifecycle.addObserver(observer);
            return ((DisposableEffectScope) scope).onDispose(() -> {
                lifecycle.removeObserver(observer);
                return Unit.INSTANCE;
            });
        }, composer);
        // Read here so that each answer, and each return to the app, checks the rows again.
        checks.getIntValue();
        // Each flag is true when that item is still missing; an empty saved city counts as
        // missing.
        boolean city = GlassPrefs.getCity().length() == 0;
        boolean music = !((NotificationManager) context.getSystemService(NotificationManager.class))
                .isNotificationListenerAccessGranted(new ComponentName(context, MediaListenerService.class));
        boolean calendar = context.checkSelfPermission("android.permission.READ_CALENDAR") != PackageManager.PERMISSION_GRANTED;
        // Activity recognition is a runtime permission only from API 29, so older devices never
        // flag it.
        boolean steps = Build.VERSION.SDK_INT >= 29
                && context.checkSelfPermission("android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED;
        // Exact alarms need a grant only from API 31.
        boolean alarms = Build.VERSION.SDK_INT >= 31 && !context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
        // True once requested is set, or when nothing is missing; with every permission granted
        // and a city saved, it is true.
        boolean allowAll = ((Boolean) requested.getValue()).booleanValue() || !(city || music || calendar || steps || alarms);
        ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        final OnboardingScreen screen = new OnboardingScreen(palette, allowAll, (Func0) closeSlot, context, launcher,
                city, music, calendar, steps, alarms, alarms, dialog, requested, tracker);
        MainUi.box(androidx.compose.foundation.layout.d.c, Alignments.Center, composer, (c, f) -> {
            screen.invoke(c, 0);
            return Unit.INSTANCE;
        });
        // Composed after the card so a City dialog set in the dialog state draws over it.
        PrefDialogs.show(dialog, composer);
    }

    /** The tab on show, then the bottom bar over its foot. */
    static void tabs(final ScreenArgs screenArgs, final ScreenSize screenSize, Composer composer) {
        int tab = screenArgs.currentTab();
        // Each tab gets its own group key, so switching tabs drops the old tab's slots.
        composer.startReplaceGroup(-1190384600 + tab);
        switch (tab) {
            case ScreenArgs.SEARCH:
                WidgetScreens.SearchScreen(screenArgs, screenSize, composer, 0);
                break;
            case ScreenArgs.WALLPAPERS:
                MainPages.wallpapers(screenArgs, screenSize, composer);
                break;
            case ScreenArgs.SETTINGS:
                MainPages.settings(screenArgs, screenSize, composer);
                break;
            // Home and any unknown tab value both fall through to the app list.
            default:
                WidgetScreens.AppList(screenArgs, screenSize, composer, 0);
                break;
        }
        composer.endReplaceGroup();
        FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
        // The weighted spacer takes all the free height, pushing the bar to the bottom over the
        // tab's foot.
        MainUi.column(fillMaxSize, 0, null, composer, (c, f) -> {
            ComposeFlags.spacer((Composer) c, MainUi.weight(EmptyModifier.INSTANCE, 1.0f));
            bottomBar(screenArgs, screenSize, (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** Four equal tabs, Dimens.bottomBarHeight tall above the navigation bar inset. */
    static void bottomBar(final ScreenArgs screenArgs, ScreenSize screenSize, Composer composer) {
        final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        // Height is the bar plus the navigation inset, filled with the surface colour; the bottom
        // padding keeps the tabs above the navigation bar.
        Modifier bar = androidx.compose.foundation.layout.c.j(
                androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.a,
                        Dimens.bottomBarHeight + screenSize.bottom), palette.surface, Shapes.RECTANGLE),
                0.0f, 0.0f, 0.0f, screenSize.bottom, 7);
        final int current = screenArgs.currentTab();
        MainUi.row(bar, 0, composer, (c, f) -> {
            Composer rowComposer = (Composer) c;
            for (int i = 0; i < TAB_LABELS.length; i++) {
                final int index = i;
                // One ScreenAction is remembered per index, read in loop order, so the four slots
                // line up on every composition.
                Object clickSlot = rowComposer.rememberedValue();
                if (clickSlot == ComposeUtils.empty) {
                    clickSlot = new ScreenAction(screenArgs, index);
                    rowComposer.updateRememberedValue(clickSlot);
                }
                Modifier cell = MainUi.clickable(androidx.compose.foundation.layout.d.b(
                        MainUi.weight(EmptyModifier.INSTANCE, 1.0f), Dimens.bottomBarHeight), (ChoiceCallback) clickSlot);
                MainUi.box(cell, Alignments.Center, rowComposer, (c2, f2) -> {
                    // The current tab is drawn in the accent colour and bold; the others use the
                    // secondary text colour.
                    MainUi.text(TAB_LABELS[index], null, index == current ? palette.accent : palette.textSecondary, 13.0f,
                            index == current, 1, (Composer) c2);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The editor on a design from the lists (widget id -1: a new widget); closing it returns to
     * the tab it was opened from.
     */
    static void editor(String designId, final ScreenArgs screenArgs, ScreenSize screenSize, Composer composer) {
        Object closeSlot = composer.rememberedValue();
        if (closeSlot == ComposeUtils.empty) {
            // The close callback ignores the value it is given and just returns to the tab the
            // editor was opened from.
            closeSlot = (ComposableContent) saved -> {
                screenArgs.closeEditor();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(closeSlot);
        }
        // Widget id -1 opens the editor for a new widget rather than a placed one.
        WidgetEditorKt.widgetEditor(designId, -1, screenSize, false, null, (ComposableContent) closeSlot, composer, 0, 0x30);
    }

    /** The system bar insets of the host view, in dp. */
    static ScreenSize insets(Composer composer) {
        View view = (View) composer.consume(CompositionLocals.localView);
        WindowInsets insets = view.getRootWindowInsets();
        float density = view.getResources().getDisplayMetrics().density;
        // A view not yet attached has no insets, so both are treated as zero.
        if (insets == null) {
            return new ScreenSize(0.0f, 0.0f);
        }
        // Pixels become dp by dividing by the density: an 84 px status bar at density 2.625 gives
        // 32 dp.
        return new ScreenSize(insets.getSystemWindowInsetTop() / density, insets.getSystemWindowInsetBottom() / density);
    }
}
