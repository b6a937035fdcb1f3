// Stand-in for androidx.compose.ui.input.pointer.PointerInputModifierNode (renamed): a modifier element that takes the touches over its bounds.
package app.render;

public interface PointerModifier {
    /** One touch event in the element's own coordinates; width and height are its bounds. */
    void onPointerEvent(PointerEvent event, int width, int height);

    /** The gesture was taken away (view detached or cancelled). */
    default void onCancel() {
    }
}
