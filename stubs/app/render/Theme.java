// Stand-in for the app's theme composable (renamed): AppTheme(appearance) { content } over MaterialTheme.
package app.render;

import kotlin.jvm.functions.Function2;

public final class Theme {
    private static final int KEY = 1417254946;

    private Theme() {
    }

    /**
     * Provides the palette for appearance (SYSTEM follows the configuration's night mode), a
     * material colour scheme made from it, and its primary text colour as the content colour,
     * then composes content.
     */
    public static void apply(final Appearance appearance, final Function2 content, Composer composer, final int changed) {
        composer.startRestartGroup(KEY);
        android.content.res.Configuration configuration = appearance == Appearance.SYSTEM
                ? (android.content.res.Configuration) composer.consume(CompositionLocals.localConfiguration) : null;
        ThemeColors colors = ThemeColors.forAppearance(appearance, configuration);
        boolean changedColors = composer.changed(colors);
        Object scheme = composer.rememberedValue();
        if (changedColors || scheme == ComposeUtils.empty) {
            scheme = schemeOf(colors);
            composer.updateRememberedValue(scheme);
        }
        CompositionLocalProvider.provide(new ProvidedToken[]{
                ThemeLocals.localPalette.provides(colors),
                ColorTokens.localColors.provides(scheme),
                ColorLocals.localContent.provides(Long.valueOf(colors.textPrimary))}, content, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new app.render.Function2() {
                @Override
                public Object invoke(Object nc, Object force) {
                    apply(appearance, content, (Composer) nc, ComposeFlags.updateChangedFlags(changed) | 1);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /** The material colour scheme that matches the palette. */
    private static AppColorScheme schemeOf(ThemeColors colors) {
        return new AppColorScheme(colors.accent, colors.onAccent, colors.background, colors.textPrimary,
                colors.surface, colors.textPrimary, colors.textSecondary, colors.outline,
                ColorConverter.color(colors.dark ? 0xFFF2B8B5 : 0xFFB3261E));
    }
}
