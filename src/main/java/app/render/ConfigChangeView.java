/*
 * A bare View that runs the stored WindowStyleTask on each onConfigurationChanged call.
 */
package app.render;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {

    public final WindowStyleTask listener;

    public ConfigChangeView(WindowStyleTask listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        // Throws NullPointerException on a null configuration before the listener runs.
        configuration.getClass();
        this.listener.run();
    }
}
