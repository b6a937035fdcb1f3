// Stand-in for androidx.compose.ui.text.font.Font (renamed), as the font list loader's state holds it: the font being
// loaded.
package app.render;

public interface FontSource {
}
