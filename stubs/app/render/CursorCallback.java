// Stand-in for the onEditCommand function (Function1 of the edit command list) of a text input session (renamed).
package app.render;

public interface CursorCallback extends ComposableContent {
}
