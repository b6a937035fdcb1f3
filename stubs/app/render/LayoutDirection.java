// Stand-in for androidx.compose.ui.unit.LayoutDirection (renamed): left-to-right or right-to-left.
package app.render;

public enum LayoutDirection {
    Ltr,
    Rtl
}
