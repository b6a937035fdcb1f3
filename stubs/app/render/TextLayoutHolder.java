// Stand-in for androidx.compose.ui.text.android.TextLayout as AndroidParagraph holds it (renamed; TextLayout is its line-query form): the android.text.Layout and the top padding above its first line.
package app.render;

import android.text.Layout;

public final class TextLayoutHolder {
    public final Layout layout;
    /** Pixels added above the first line (line height and font padding); paths move down by it. */
    public final int topPadding;

    public TextLayoutHolder(Layout layout, int topPadding) {
        this.layout = layout;
        this.topPadding = topPadding;
    }
}
