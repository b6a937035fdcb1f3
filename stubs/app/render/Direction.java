// Stand-in for androidx.compose.ui.text.style.ResolvedTextDirection (renamed): the direction a paragraph runs in.
package app.render;

public enum Direction {
    Ltr,
    Rtl
}
