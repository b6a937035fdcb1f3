/*
 * A single shared autofill callback that adds no overrides of its own.
 */
package app.render;

import android.view.autofill.AutofillManager;

public final class AutofillListener extends AutofillManager.AutofillCallback {
    public static final AutofillListener INSTANCE = new AutofillListener();
}
