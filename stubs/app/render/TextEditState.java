// Stand-in for Compose foundation's TextFieldPreparedSelection: the text, the packed selection and the word/line targets of key commands.
package app.render;

import java.text.BreakIterator;

public final class TextEditState {
    /** The text being edited. */
    public static final class Buffer {
        public final String text;

        public Buffer(String text) {
            this.text = text;
        }
    }

    public final Buffer buffer;
    /** Packed TextRange; the cursor is the low 32 bits. */
    public final long selection;

    public TextEditState(String text, long selection) {
        this.buffer = new Buffer(text);
        this.selection = selection;
    }

    private int cursor() {
        return (int) (selection & 4294967295L);
    }

    /** Start of the word before the cursor, or null at the start of the text. */
    public Integer backwardTarget() {
        int c = cursor();
        if (c <= 0) {
            return null;
        }
        BreakIterator it = BreakIterator.getWordInstance();
        it.setText(buffer.text);
        int b = it.preceding(c);
        return b == BreakIterator.DONE ? 0 : b;
    }

    /** End of the word after the cursor, or null at the end of the text. */
    public Integer forwardTarget() {
        int c = cursor();
        String text = buffer.text;
        if (c >= text.length()) {
            return null;
        }
        BreakIterator it = BreakIterator.getWordInstance();
        it.setText(text);
        int b = it.following(c);
        return b == BreakIterator.DONE ? text.length() : b;
    }

    /** Start of the cursor's line, or null when the cursor is already there. */
    public Integer backwardLineTarget() {
        int c = cursor();
        int start = buffer.text.lastIndexOf('\n', c - 1) + 1;
        return start == c ? null : start;
    }

    /** End of the cursor's line, or null when the cursor is already there. */
    public Integer forwardLineTarget() {
        int c = cursor();
        String text = buffer.text;
        int end = text.indexOf('\n', c);
        if (end < 0) {
            end = text.length();
        }
        return end == c ? null : end;
    }
}
