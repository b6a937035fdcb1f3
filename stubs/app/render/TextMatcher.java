// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (renamed): told of each emoji found in a text,
// it answers whether to go on, and gives its result at the end.
package app.render;

public interface TextMatcher {
    /** Called for the emoji at start..end; false stops the scan. */
    boolean acceptMatch(CharSequence s, int start, int end, MatchState match);

    /** The result of the scan. */
    Object getState();
}
