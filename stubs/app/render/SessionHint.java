// Stand-in for androidx.compose.ui.text.input.ImeOptions (renamed): what kind of keyboard an input session asks for.
package app.render;

public interface SessionHint {
}
