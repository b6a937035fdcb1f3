// Stand-in for the onImeActionPerformed function (Function1 of the ImeAction) of a text input session (renamed).
package app.render;

public interface ActionCallback extends ComposableContent {
}
