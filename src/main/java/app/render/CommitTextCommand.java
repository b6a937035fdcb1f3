/*
 * Commits text into an editing buffer and then places a collapsed cursor. The text replaces the
 * active composition range if one is open, otherwise the current selection. The cursor lands at a
 * spot derived from newCursorPosition and clamped to the content. Equality and hashing compare
 * only the text and the cursor offset.
 */
package app.render;

public final class CommitTextCommand implements EditCommand {
    public final TextValue query;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new TextValue(text), newCursorPosition);
    }

    public CommitTextCommand(TextValue query, int i) {
        this.query = query;
        this.newCursorPosition = i;
    }

    @Override // app.render.EditCommand
    public final void apply(EditingBuffer buffer) {
        // Stays -1 unless the selection is collapsed after the replace, so the cursor offset below
        // is computed from -1 in that case.
        int i = -1;
        TextValue textValue = this.query;
        // A compositionStart of -1 means no composition is open, so the selection range is
        // replaced instead.
        if (buffer.compositionStart != -1) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, textValue.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, textValue.text);
        }
        if (buffer.selectionStart == buffer.selectionEnd) {
            i = buffer.selectionEnd;
        }
        int i2 = this.newCursorPosition;
        // Zero or negative counts back from the start of the inserted text, and positive counts
        // from its end. With "abc" and the cursor at 5 after the replace, a value of 1 gives 5
        // (just after the text) and 0 gives 5 + 0 - 3 = 2 (just before it).
        if (i2 <= 0) {
            i = (i + i2) - textValue.text.length();
        } else {
            i = (i + i2) - 1;
        }
        // Clamping keeps offsets that overshoot in either direction within 0 and the content
        // length.
        int clamp = ClampUtil.clamp(i, 0, buffer.content.length());
        buffer.setSelection(clamp, clamp);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        if (!StringUtil.areEqual(this.query.text, commitTextCommand.query.text) || this.newCursorPosition != commitTextCommand.newCursorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.query.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.query.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
