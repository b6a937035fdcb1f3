// Stand-in for androidx.compose.ui.text.ParagraphStyle (renamed): the paragraph-wide attributes of a text style.
package app.render;

/** Unset is Integer.MIN_VALUE for align, direction and hyphens, 0 for lineBreak and lineHeight, null for objects. */
public final class ParagraphSpec {
    public final int textAlign;
    public final int textDirection;
    /** Packed TextUnit. */
    public final long lineHeight;
    public final TextIndentSpec textIndent;
    public final PlatformParagraph platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec textMotion;

    public ParagraphSpec(int textAlign, int textDirection, long lineHeight, TextIndentSpec textIndent,
            PlatformParagraph platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens,
            MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }
}
