// Stand-in for androidx.compose.ui.text.input.TextInputSession (renamed): a text field's open session with the platform text input.
package app.render;

public interface InputSession {
}
