// Stand-in for androidx.compose.ui.res.StringResources_androidKt (renamed ResultKt in one file): stringResource(id).
package app.render;

import android.content.Context;

public final class ResultKt {
    private ResultKt() {
    }

    /** stringResource(id): the string of the host's resources; read again when the configuration changes. */
    public static String stringResource(int id, Composer composer) {
        composer.consume(CompositionLocals.localConfiguration);
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        return context.getResources().getString(id);
    }
}
