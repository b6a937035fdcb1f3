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
