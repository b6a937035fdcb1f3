// Stand-in for androidx.compose.ui.layout.OnGloballyPositionedModifier (renamed): hears where its layout ended up after each layout pass.
package app.render;

public interface GloballyPositionedModifier {
    void onGloballyPositioned(LayoutCoordinates coordinates);
}
