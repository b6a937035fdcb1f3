/*
 * Overlays optional paragraph settings on a ParagraphSpec. merge treats Integer.MIN_VALUE as unset
 * for align, direction and hyphens, 0 as unset for line break, and null as unset for the object
 * fields. A line height whose bits under 0xff00000000L are all zero also counts as unset. Unset
 * arguments keep the style's own value.
 */
package app.render;

public abstract class ParagraphStyleMerger {

    public static final int NONE;
    public static final long DEFAULT_LINE_HEIGHT;

    static {
        NONE = 0;
        TextUnitType[] types = TextUnitUtils.TYPES;
        DEFAULT_LINE_HEIGHT = TextUnitUtils.UNSPECIFIED;
    }

    public static final ParagraphSpec merge(ParagraphSpec style, int textAlign, int textDirection, long lineHeight,
            TextIndentSpec textIndent, PlatformParagraph platformStyle, LineHeightSpec lineHeightStyle, int lineBreak,
            int hyphens, MotionSpec textMotion) {
        // When every argument is unset or equal to the style's value, the same instance comes back
        // and nothing is allocated. For example, textAlign MIN_VALUE with lineBreak 0, null
        // objects and an unset line height returns style itself.
        if (textAlign == Integer.MIN_VALUE || textAlign == style.textAlign) {
            TextUnitType[] types = TextUnitUtils.TYPES;
            if (((lineHeight & 0xff00000000L) == 0L || TextUnitUtils.equal(lineHeight, style.lineHeight))
                    && (textIndent == null || textIndent.equals(style.textIndent))
                    && (textDirection == Integer.MIN_VALUE || textDirection == style.textDirection)
                    && (platformStyle == null || platformStyle.equals(style.platformStyle))
                    && (lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle))
                    && (lineBreak == 0 || lineBreak == style.lineBreak)
                    && (hyphens == Integer.MIN_VALUE || hyphens == style.hyphens)
                    && (textMotion == null || textMotion.equals(style.textMotion))) {
                return style;
            }
        }
        TextUnitType[] types = TextUnitUtils.TYPES;
        long mergedLineHeight = (lineHeight & 0xff00000000L) == 0L ? style.lineHeight : lineHeight;
        TextIndentSpec mergedIndent = textIndent == null ? style.textIndent : textIndent;
        int mergedAlign = textAlign == Integer.MIN_VALUE ? style.textAlign : textAlign;
        int mergedDirection = textDirection == Integer.MIN_VALUE ? style.textDirection : textDirection;
        PlatformParagraph currentPlatform = style.platformStyle;
        // A null override keeps the current platform style, a non-null one replaces it, and when
        // both are null the result is null.
        PlatformParagraph mergedPlatform = currentPlatform != null && platformStyle == null ? currentPlatform
                : platformStyle;
        LineHeightSpec mergedLineHeightStyle = lineHeightStyle == null ? style.lineHeightStyle : lineHeightStyle;
        int mergedLineBreak = lineBreak == 0 ? style.lineBreak : lineBreak;
        int mergedHyphens = hyphens == Integer.MIN_VALUE ? style.hyphens : hyphens;
        MotionSpec mergedMotion = textMotion == null ? style.textMotion : textMotion;
        // For example, a style with align 3 and an override of 5, with everything else unset,
        // gives a new spec with align 5 and every other field copied from style.
        return new ParagraphSpec(mergedAlign, mergedDirection, mergedLineHeight, mergedIndent, mergedPlatform,
                mergedLineHeightStyle, mergedLineBreak, mergedHyphens, mergedMotion);
    }
}
