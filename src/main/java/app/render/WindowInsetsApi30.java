/*
 * Answers inset queries for a wrapped platform WindowInsets. Each query converts the type mask
 * with InsetTypes.toPlatform, asks platformInsets, and wraps Insets results through
 * InsetValues.from. onViewAttached does nothing here, and CONSUMED wraps the platform's consumed
 * insets with a null second argument.
 */
package app.render;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30 extends WindowInsetsBase {
    public static final InsetsSnapshot CONSUMED = InsetsSnapshot.wrap(WindowInsets.CONSUMED, null);

    public WindowInsetsApi30(InsetsSnapshot keyboardInsetsCompat, WindowInsets windowInsets) {
        super(keyboardInsetsCompat, windowInsets);
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public InsetValues getInsets(int i) {
        return InsetValues.from(this.platformInsets.getInsets(InsetTypes.toPlatform(i)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int i) {
        return InsetValues.from(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetTypes.toPlatform(i));
    }
}
