// Stand-in for androidx.compose.ui.platform.AndroidComposeViewTranslationCallback (renamed; also d5): the host View's ViewTranslationCallback.
package app.render;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

/**
 * The stand-in host draws its text itself and keeps no translated copies, so there is nothing to
 * show, hide or clear: each call reports that it did nothing.
 */
public final class ComposeTranslationCallback implements ViewTranslationCallback {
    public static final ComposeTranslationCallback INSTANCE = new ComposeTranslationCallback();

    private ComposeTranslationCallback() {
    }

    @Override
    public boolean onShowTranslation(View view) {
        return false;
    }

    @Override
    public boolean onHideTranslation(View view) {
        return false;
    }

    @Override
    public boolean onClearTranslation(View view) {
        return false;
    }
}
