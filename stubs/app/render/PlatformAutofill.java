// Stand-in for androidx.compose.ui.autofill.PlatformAutofillManagerImpl (renamed): the platform AutofillManager behind Compose autofill.
package app.render;

import android.view.autofill.AutofillManager;

public final class PlatformAutofill {
    public final AutofillManager manager;

    public PlatformAutofill(AutofillManager manager) {
        this.manager = manager;
    }
}
