// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (renamed) as a text field's state keeps them: the field's layout, which can leave the tree.
package app.render;

public interface LayoutHandle {
    boolean isAttached();
}
