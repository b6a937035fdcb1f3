// Stand-in for androidx.compose.ui.input.pointer.PointerIcon (renamed): the kind of mouse pointer an element asks for.
package app.render;

public interface PointerType {
}
