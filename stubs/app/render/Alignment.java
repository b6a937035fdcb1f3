// Stand-in for androidx.compose.ui.Alignment (renamed): where a child of size goes in a space, as a packed IntOffset.
package app.render;

public interface Alignment {
    /** size and space are IntSize (width high, height low); the result an IntOffset (x high, y low). */
    long align(long size, long space, LayoutDirection layoutDirection);
}
