// Stand-in for androidx.compose.foundation.text.selection.OffsetProvider (renamed): where a selection or cursor handle points.
package app.render;

public interface DrawTarget {
    /** The position, packed as two floats (x float bits high, y low); pixels from the text's top left. */
    long provide();
}
