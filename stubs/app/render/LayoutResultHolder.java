// Stand-in for androidx.compose.foundation.text.TextLayoutResultProxy (renamed): a text field's last text layout.
package app.render;

public interface LayoutResultHolder {
    /** value.getCursorRect(offset): where a cursor before offset goes in the text's layout, in pixels (top and bottom of its line, left = right = x). */
    android.graphics.RectF getCursorRect(int offset);
}
