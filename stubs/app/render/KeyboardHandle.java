// Stand-in for androidx.compose.ui.platform.SoftwareKeyboardController (renamed): shows and hides the soft keyboard.
package app.render;

public interface KeyboardHandle {
    void show();

    void hide();
}
