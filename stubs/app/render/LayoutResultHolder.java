// Stand-in for androidx.compose.foundation.text.TextLayoutResultProxy (renamed): a text field's last text layout.
package app.render;

public interface LayoutResultHolder {
}
