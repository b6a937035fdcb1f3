// Stand-in for Compose text's grapheme-cluster break finder (emoji2-backed there), on java.text.BreakIterator.
package app.render;

import java.text.BreakIterator;

public final class GraphemeFinder {
    /** The grapheme break before offset + 1, or -1 when there is none. */
    public int precedingBreak(String text, int offset) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text);
        int end = Math.min(offset + 1, text.length());
        int b = it.preceding(end);
        return b == BreakIterator.DONE ? -1 : b;
    }
}
