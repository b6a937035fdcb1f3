// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (renamed) as an EmojiProcessCallback sees it: the emoji's
// packed cache flags (bits 0-1: has-glyph state, bit 2: excluded).
package app.render;

public class MatchState {
    public int flags;

    public MatchState() {
    }
}
