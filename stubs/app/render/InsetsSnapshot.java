// Stand-in for androidx.core.view.WindowInsetsCompat (renamed): one dispatch of the platform WindowInsets, read through impl.
package app.render;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsSnapshot {
    public final WindowInsetsBase impl;

    private InsetsSnapshot(WindowInsets insets) {
        // From API 30 the first-commit WindowInsetsApi30 reads the platform's own types and visibility.
        this.impl = android.os.Build.VERSION.SDK_INT >= 30 ? new WindowInsetsApi30(this, insets) : new WindowInsetsBase(this, insets);
    }

    /** WindowInsetsCompat.toWindowInsetsCompat(insets, view): view, when given and attached, gives the root view. */
    public static InsetsSnapshot wrap(WindowInsets insets, View view) {
        InsetsSnapshot snapshot = new InsetsSnapshot(insets);
        if (view != null && view.isAttachedToWindow()) {
            snapshot.impl.onViewAttached(view.getRootView());
        }
        return snapshot;
    }

    public WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }

    public InsetValues getInsets(int typeMask) {
        return impl.getInsets(typeMask);
    }
}
