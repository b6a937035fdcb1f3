// Stand-in for androidx.compose.ui.text.PlatformParagraphStyle (renamed): Android-only paragraph options.
package app.render;

public final class PlatformParagraph {
    public final boolean includeFontPadding;
    /** EmojiSupportMatch as its int value. */
    public final int emojiSupportMatch;

    public PlatformParagraph(boolean includeFontPadding, int emojiSupportMatch) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlatformParagraph && ((PlatformParagraph) other).includeFontPadding == includeFontPadding
                && ((PlatformParagraph) other).emojiSupportMatch == emojiSupportMatch;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(includeFontPadding) * 31 + emojiSupportMatch;
    }
}
