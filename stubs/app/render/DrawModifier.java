// Stand-in for androidx.compose.ui.draw.DrawModifier (renamed): a modifier element that draws around (or instead of) the content it wraps.
package app.render;

public interface DrawModifier {
    /** Draws on scope; scope.drawContent() draws the wrapped content. */
    void draw(DrawScope scope);
}
