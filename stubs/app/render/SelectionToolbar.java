// Stand-in for androidx.compose.ui.platform.SoftwareKeyboardController (renamed) as a text field's state holds it: the keyboard the field shows and hides.
package app.render;

public interface SelectionToolbar extends KeyboardHandle {
}
