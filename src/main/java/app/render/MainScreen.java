package app.render;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

import androidx.compose.foundation.layout.FillElement;

/**
 * The app's main content (FontStyles.DEFAULT), composed inside Theme.apply. On first launch it
 * shows WidgetScreens.WelcomeScreen until "Get Started"; then the tabs Home (WidgetScreens.AppList),
 * Search (WidgetScreens.SearchScreen), Wallpapers and Settings over the palette's backdrop, with the
 * bottom bar. A design opened from a list shows the editor in place of the tabs.
 */
public final class MainScreen implements Function2 {
    static final String[] TAB_LABELS = {"Home", "Search", "Wallpapers", "Settings"};

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object argsSlot = composer.rememberedValue();
        if (argsSlot == ComposeUtils.empty) {
            argsSlot = new ScreenArgs();
            composer.updateRememberedValue(argsSlot);
        }
        final ScreenArgs screenArgs = (ScreenArgs) argsSlot;
        Object welcomeSlot = composer.rememberedValue();
        if (welcomeSlot == ComposeUtils.empty) {
            welcomeSlot = StateFactory.mutableStateOf(GlassPrefs.isWelcomeDone());
            composer.updateRememberedValue(welcomeSlot);
        }
        final MutableState welcomed = (MutableState) welcomeSlot;
        if (!((Boolean) welcomed.getValue()).booleanValue()) {
            composer.startReplaceGroup(-1190384551);
            Object startSlot = composer.rememberedValue();
            if (startSlot == ComposeUtils.empty) {
                // "Get Started": remember it in prefs, then show the tabs.
                startSlot = (ChoiceCallback) () -> {
                    GlassPrefs.setWelcomeDone();
                    welcomed.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(startSlot);
            }
            WidgetScreens.WelcomeScreen((ChoiceCallback) startSlot, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1190384552);
        final ScreenSize screenSize = insets(composer);
        String designId = (String) screenArgs.editing.getValue();
        if (designId != null) {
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

    /** The tab on show, then the bottom bar over its foot. */
    static void tabs(final ScreenArgs screenArgs, final ScreenSize screenSize, Composer composer) {
        int tab = screenArgs.currentTab();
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
            default:
                WidgetScreens.AppList(screenArgs, screenSize, composer, 0);
                break;
        }
        composer.endReplaceGroup();
        FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
        MainUi.column(fillMaxSize, 0, null, composer, (c, f) -> {
            ComposeFlags.spacer((Composer) c, MainUi.weight(EmptyModifier.INSTANCE, 1.0f));
            bottomBar(screenArgs, screenSize, (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** Four equal tabs, Dimens.bottomBarHeight tall above the navigation bar inset. */
    static void bottomBar(final ScreenArgs screenArgs, ScreenSize screenSize, Composer composer) {
        final ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        Modifier bar = androidx.compose.foundation.layout.c.j(
                androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.a,
                        Dimens.bottomBarHeight + screenSize.bottom), palette.surface, Shapes.RECTANGLE),
                0.0f, 0.0f, 0.0f, screenSize.bottom, 7);
        final int current = screenArgs.currentTab();
        MainUi.row(bar, 0, composer, (c, f) -> {
            Composer rowComposer = (Composer) c;
            for (int i = 0; i < TAB_LABELS.length; i++) {
                final int index = i;
                Object clickSlot = rowComposer.rememberedValue();
                if (clickSlot == ComposeUtils.empty) {
                    clickSlot = new ScreenAction(screenArgs, index);
                    rowComposer.updateRememberedValue(clickSlot);
                }
                Modifier cell = MainUi.clickable(androidx.compose.foundation.layout.d.b(
                        MainUi.weight(EmptyModifier.INSTANCE, 1.0f), Dimens.bottomBarHeight), (ChoiceCallback) clickSlot);
                MainUi.box(cell, Alignments.Center, rowComposer, (c2, f2) -> {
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
            closeSlot = (ComposableContent) saved -> {
                screenArgs.closeEditor();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(closeSlot);
        }
        WidgetEditorKt.widgetEditor(designId, -1, screenSize, false, null, (ComposableContent) closeSlot, composer, 0, 0x30);
    }

    /** The system bar insets of the host view, in dp. */
    static ScreenSize insets(Composer composer) {
        View view = (View) composer.consume(CompositionLocals.localView);
        WindowInsets insets = view.getRootWindowInsets();
        float density = view.getResources().getDisplayMetrics().density;
        if (insets == null) {
            return new ScreenSize(0.0f, 0.0f);
        }
        return new ScreenSize(insets.getSystemWindowInsetTop() / density, insets.getSystemWindowInsetBottom() / density);
    }
}
