// Stand-in for the text field's to-root transform (renamed; a Function1 over a Matrix) as the platform text input is handed it.
package app.render;

public interface KeyboardConfig {
}
