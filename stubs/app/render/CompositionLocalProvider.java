// Stand-in for androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider (renamed; also s22.c, ArrayUtils.invoke, ProviderKt.provide): provides locals to content.
package app.render;

import kotlin.jvm.functions.Function2;

public final class CompositionLocalProvider {
    private static final int KEY = -1390796515;

    private CompositionLocalProvider() {
    }

    /** CompositionLocalProvider(values...) { content }. */
    public static void provide(final ProvidedToken[] values, final Function2 content, Composer composer, final int changed) {
        composer.startRestartGroup(KEY);
        composer.startProviders(values);
        content.invoke(composer, changed >> 3 & 14);
        composer.endProviders();
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new app.render.Function2() {
                @Override
                public Object invoke(Object nc, Object force) {
                    provide(values, content, (Composer) nc, ComposeFlags.updateChangedFlags(changed) | 1);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /** CompositionLocalProvider(value) { content }. */
    public static void provide(ProvidedToken value, Function2 content, Composer composer, int changed) {
        // This stub passes a single value through the array form, while Compose has a separate
        // single-value overload that calls startProvider and endProvider.
        provide(new ProvidedToken[] {value}, content, composer, changed);
    }
}
