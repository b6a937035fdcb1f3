// Stand-in for androidx.compose.ui.input.pointer.PointerInputModifierNode (renamed; the same type as PointerModifier): a node that takes touches.
package app.render;

public interface PointerInputSource extends PointerModifier {
}
