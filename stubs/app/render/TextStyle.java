// Stand-in for androidx.compose.ui.text.TextStyle (renamed; also TextStyleSpec): colour, size, weight, font and spacing of text.
package app.render;

/** Sizes are TextUnit longs (see Units); unspecified ones are 0, the colour UNSPECIFIED. */
public class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle(Colors.UNSPECIFIED, 0L, null, null, 0L, 0L, 0);

    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontFamily;
    public final long letterSpacing;
    public final long lineHeight;
    /** TextAlign value: 0 unspecified, 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
    public final int textAlign;

    public TextStyle(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, int textAlign) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
    }

    /**
     * The constructor with defaults, as the callers pass it: a set bit of mask (TextStyle's
     * parameter order: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15
     * textAlign, 17 lineHeight) leaves that value unspecified. textDirection is not kept.
     */
    public TextStyle(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            int textAlign, int textDirection, long lineHeight, int mask) {
        this((mask & 1) != 0 ? Colors.UNSPECIFIED : color,
                (mask & 2) != 0 ? 0L : fontSize,
                (mask & 4) != 0 ? null : fontWeight,
                (mask & 0x20) != 0 ? null : fontFamily,
                (mask & 0x80) != 0 ? 0L : letterSpacing,
                (mask & 0x20000) != 0 ? 0L : lineHeight,
                (mask & 0x8000) != 0 ? 0 : textAlign);
    }

    public long getColor() {
        return color;
    }

    /** This style with other's specified values over it. */
    public TextStyle merge(TextStyle other) {
        if (other == null) {
            return this;
        }
        return new TextStyle(Colors.isSpecified(other.color) ? other.color : color,
                other.fontSize != 0L ? other.fontSize : fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight,
                other.fontFamily != null ? other.fontFamily : fontFamily,
                other.letterSpacing != 0L ? other.letterSpacing : letterSpacing,
                other.lineHeight != 0L ? other.lineHeight : lineHeight,
                other.textAlign != 0 ? other.textAlign : textAlign);
    }
}
