/*
 * Compares a slice of text with a fixed string and marks the match state when they are equal; the
 * type value only changes how toString prints the string.
 */
package app.render;

import android.text.TextUtils;

public final class LiteralMatcher implements TextMatcher {
    public final int type;
    public final String text;

    public LiteralMatcher(String text, int type) {
        this.type = type;
        this.text = text;
    }

    @Override
    public Object getState() {
        return this;
    }

    @Override
    public boolean acceptMatch(CharSequence s, int start, int end, MatchState match) {
        // Returning false signals equal text, and true lets the slice pass unmarked.
        if (TextUtils.equals(s.subSequence(start, end), this.text)) {
            // Keeps the two lowest flag bits and sets the 4 bit; for example, flags 11 become 3 |
            // 4 = 7.
            match.flags = (match.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return MathUtils.wrapQuoted(new StringBuilder("<"), this.text, '>');
            default:
                return super.toString();
        }
    }
}
