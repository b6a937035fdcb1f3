// Stand-in for androidx.core.view.WindowInsetsCompat.BuilderImpl29 (renamed): builds new insets from platform WindowInsets.Builder.
package app.render;

import android.view.WindowInsets;

public class InsetsImpl {
    public final InsetsSnapshot insets;
    public final WindowInsets.Builder platformBuilder;

    public InsetsImpl() {
        this.insets = null;
        this.platformBuilder = new WindowInsets.Builder();
    }

    /** Starts from the given insets. */
    public InsetsImpl(InsetsSnapshot insets) {
        this.insets = insets;
        WindowInsets platform = insets.toWindowInsets();
        this.platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /** Takes the root view data of other; only the API 34 builder has any to take. */
    public void copyBounds(InsetsSnapshot other) {
    }

    public void setInsets(int typeMask, InsetValues values) {
        platformBuilder.setInsets(InsetTypes.toPlatform(typeMask), values.toPlatform());
    }
}
