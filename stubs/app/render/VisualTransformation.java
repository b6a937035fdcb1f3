// Stand-in for androidx.compose.ui.text.input.VisualTransformation (renamed): how a text field shows its value (None shows it as it is; password masks it).
package app.render;

public class VisualTransformation {
    public static final VisualTransformation None = new VisualTransformation('\0');

    /** The mask character, or 0 to show the text itself. */
    public final char mask;

    public VisualTransformation(char mask) {
        this.mask = mask;
    }

    /** The text as the field shows it; a null transformation shows it as it is. */
    public static CharSequence filter(VisualTransformation transformation, String text) {
        if (text == null) {
            return "";
        }
        if (transformation == null || transformation.mask == '\0') {
            return text;
        }
        char[] masked = new char[text.length()];
        java.util.Arrays.fill(masked, transformation.mask);
        return new String(masked);
    }
}
