// Stand-in for the back handler a back-invoked callback runs (androidx.activity's OnBackPressedDispatcher.onBackPressed, renamed).
package app.render;

public interface OnBackAction {
    void onBack();
}
