package app.render;

import android.window.OnBackInvokedCallback;

/**
 * Forwards back events: type 0 to an optional callback, any other type to a back action.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (type) {
            case 0:
                // For type 0 the target may be null, and then the back event is ignored.
                ChoiceCallback callback = (ChoiceCallback) target;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                ((OnBackAction) target).onBack();
                break;
        }
    }
}
