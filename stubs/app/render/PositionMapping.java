// Stand-in for androidx.compose.ui.text.input.OffsetMapping (renamed): maps text offsets between original and transformed text.
package app.render;

public interface PositionMapping {
    /** originalToTransformed */
    int adjust(int offset);

    /** transformedToOriginal */
    int scale(int offset);

    /** transformedToOriginal under its other name. */
    default int toOriginal(int offset) {
        return scale(offset);
    }
}
