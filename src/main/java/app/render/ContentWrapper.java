/*
 * Inside a page scope, wraps WeatherSettingsContent in a lambda and renders it through
 * ContentHost, unless the composer skips the group.
 */
package app.render;

import android.content.Context;

public final class ContentWrapper implements TernaryFunction {
    public final Context context;
    public final boolean enabled;
    public final MutableState content;

    public ContentWrapper(Context context, boolean enabled, MutableState content) {
        this.context = context;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PageScope pageScope = (PageScope) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        // Throws on a null page scope; the scope is not used after that.
        pageScope.getClass();
        // Skipping is possible only when changed & 17 equals 16; e.g. 16 may skip, while 17 always
        // runs.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The fixed int is the key handed to LambdaFactory.create along with the content; 6
            // goes to ContentHost.render as its flags.
            ContentHost.render(LambdaFactory.create(-364813355, new WeatherSettingsContent(this.context, this.enabled, this.content), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
