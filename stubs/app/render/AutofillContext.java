// Stand-in for androidx.compose.ui.autofill.AndroidAutofillManager (renamed): the host View, its AutofillManager and a reused bounds Rect.
package app.render;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillContext {
    public final View view;
    public final PlatformAutofill platformAutofill;
    /** Reused for every request; overwritten before each use. */
    public final Rect bounds = new Rect();

    public AutofillContext(View view) {
        this.view = view;
        this.platformAutofill = new PlatformAutofill(view.getContext().getSystemService(AutofillManager.class));
    }
}
