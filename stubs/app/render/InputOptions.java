// Stand-in for androidx.compose.ui.text.TextLayoutResult (renamed) as the platform text input keeps it: the field's laid-out text.
package app.render;

public interface InputOptions {
}
