// Stand-in for androidx.compose.ui.text.input.EditingBuffer (renamed): the text being edited, its selection and its composition (-1 when none).
package app.render;

public final class EditingBuffer {
    public final StringBuilder content;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    /** From annotated text and a packed TextRange (start in the high 32 bits, end in the low 32). */
    public EditingBuffer(AnnotatedText text, long selection) {
        this(text.text, (int) (selection >> 32), (int) selection);
    }

    public EditingBuffer(String text, int selectionStart, int selectionEnd) {
        content = new StringBuilder(text == null ? "" : text);
        setSelection(selectionStart, selectionEnd);
    }

    /** Replaces [start, end) with text; the selection and composition move with the edit, the composition ends. */
    public void replace(int start, int end, String text) {
        int from = Math.max(0, Math.min(Math.min(start, end), content.length()));
        int to = Math.max(0, Math.min(Math.max(start, end), content.length()));
        content.replace(from, to, text);
        int delta = text.length() - (to - from);
        selectionStart = shifted(selectionStart, from, to, delta);
        selectionEnd = shifted(selectionEnd, from, to, delta);
        compositionStart = -1;
        compositionEnd = -1;
    }

    private static int shifted(int index, int from, int to, int delta) {
        if (index >= to) {
            return index + delta;
        }
        return index > from ? from : index;
    }

    /** Sets the selection, clamped to the text. */
    public void setSelection(int start, int end) {
        int length = content.length();
        selectionStart = Math.max(0, Math.min(start, length));
        selectionEnd = Math.max(0, Math.min(end, length));
    }

    /** Marks [start, end) as the text being composed, or none when start is -1. */
    public void setComposition(int start, int end) {
        if (start < 0 || start == end) {
            compositionStart = -1;
            compositionEnd = -1;
        } else {
            compositionStart = Math.max(0, Math.min(Math.min(start, end), content.length()));
            compositionEnd = Math.max(0, Math.min(Math.max(start, end), content.length()));
        }
    }

    /** Deletes before characters before the selection and after characters after it. */
    public void deleteSurrounding(int before, int after) {
        int end = Math.min(content.length(), selectionEnd + Math.max(0, after));
        content.delete(selectionEnd, end);
        int start = Math.max(0, selectionStart - Math.max(0, before));
        content.delete(start, selectionStart);
        int removed = selectionStart - start;
        selectionStart -= removed;
        selectionEnd -= removed;
        compositionStart = -1;
        compositionEnd = -1;
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
