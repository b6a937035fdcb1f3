// Stand-in for androidx.core.view.WindowInsetsCompat.Impl20 (renamed): reads a WindowInsetsCompat from the platform WindowInsets, as before API 30.
package app.render;

import android.view.View;
import android.view.WindowInsets;

/**
 * Before API 30 there is one set of system window insets, whatever the type asked for; API 30 and
 * later read each type (WindowInsetsApi30).
 */
public class WindowInsetsBase {
    public final InsetsSnapshot host;
    public final WindowInsets platformInsets;
    /** The root view the insets were dispatched to, once known. */
    public View rootView;
    /** The root view's own system window insets, read by refresh. */
    public InsetValues rootViewVisibleInsets = InsetValues.NONE;

    public WindowInsetsBase(InsetsSnapshot host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public void onViewAttached(View view) {
        this.rootView = view;
        refresh();
    }

    /** Reads the root view's insets again. */
    public void refresh() {
        WindowInsets root = rootView != null ? rootView.getRootWindowInsets() : null;
        rootViewVisibleInsets = root == null ? InsetValues.NONE
                : InsetValues.of(root.getSystemWindowInsetLeft(), root.getSystemWindowInsetTop(),
                        root.getSystemWindowInsetRight(), root.getSystemWindowInsetBottom());
    }

    public InsetValues getInsets(int typeMask) {
        return InsetValues.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }

    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.of(platformInsets.getStableInsetLeft(), platformInsets.getStableInsetTop(),
                platformInsets.getStableInsetRight(), platformInsets.getStableInsetBottom());
    }

    public boolean isVisible(int typeMask) {
        return !getInsets(typeMask).equals(InsetValues.NONE);
    }
}
