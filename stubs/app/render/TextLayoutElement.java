// Stand-in for androidx.compose.foundation.text.modifiers.TextStringSimpleElement / TextStringSimpleNode (renamed): lays out and draws one string through android.text.StaticLayout.
package app.render;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * The text node's element: measures the string in the constraints (wrapping at the max width
 * when softWrap, up to maxLines, ellipsized when overflow is Ellipsis) and draws it at its top
 * left. Sizes are TextUnit longs (Units); unspecified ones fall back to 14sp and the font's own
 * line spacing.
 */
public class TextLayoutElement extends Modifier implements LayoutModifier, DrawModifier {
    /** TextOverflow values. */
    public static final int OVERFLOW_CLIP = 1;
    public static final int OVERFLOW_ELLIPSIS = 2;
    public static final int OVERFLOW_VISIBLE = 3;

    public final CharSequence text;
    public final long color;
    public final long fontSize;
    public final Typeface typeface;
    public final long letterSpacing;
    public final long lineHeight;
    /** TextAlign: 0 unspecified, 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
    public final int textAlign;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    /** The last layout, for drawing and for callers that ask where the text went (cursor, taps). */
    public StaticLayout layout;
    private float layoutDensity;
    private LayoutDirection direction = LayoutDirection.Ltr;

    public TextLayoutElement(CharSequence text, long color, long fontSize, Typeface typeface, long letterSpacing,
            long lineHeight, int textAlign, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text == null ? "" : text;
        this.color = color;
        this.fontSize = fontSize;
        this.typeface = typeface;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.overflow = overflow == 0 ? OVERFLOW_CLIP : overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        this.minLines = Math.max(1, minLines);
    }

    /** The paint the text is set with, at density. */
    public TextPaint paint(Density density) {
        TextPaint paint = new TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        float sizePx = Units.toPx(fontSize, density, 14.0F * density.getDensity() * density.getFontScale(),
                14.0F * density.getDensity() * density.getFontScale());
        paint.setTextSize(sizePx);
        paint.setTypeface(typeface);
        paint.setColor(Colors.toArgb(Colors.isSpecified(color) ? color : Colors.BLACK));
        if (Units.isSpecified(letterSpacing) && sizePx > 0) {
            float spacingPx = Units.toPx(letterSpacing, density, sizePx, 0.0F);
            paint.setLetterSpacing(spacingPx / sizePx);
        }
        return paint;
    }

    private Layout.Alignment alignment(LayoutDirection dir) {
        boolean rtl = dir == LayoutDirection.Rtl;
        switch (textAlign) {
            case 1:
                return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            case 2:
                return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            case 3:
                return Layout.Alignment.ALIGN_CENTER;
            case 6:
                return Layout.Alignment.ALIGN_OPPOSITE;
            // Justify (4) lands here and is drawn left-aligned in this stub, because no
            // justification mode is set on the builder; Compose justifies the lines of a
            // TextAlign.Justify paragraph.
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /** Lays the text out in width pixels (a huge width for unwrapped text). */
    public StaticLayout layoutFor(Density density, LayoutDirection dir, int width) {
        TextPaint paint = paint(density);
        int w = Math.max(1, width);
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w)
                .setAlignment(alignment(dir))
                .setIncludePad(false)
                .setMaxLines(maxLines);
        if (overflow == OVERFLOW_ELLIPSIS) {
            builder.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (Units.isSpecified(lineHeight)) {
            android.graphics.Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float wanted = Units.toPx(lineHeight, density, paint.getTextSize(), 0.0F);
            float natural = fm.descent - fm.ascent;
            if (wanted > 0) {
                builder.setLineSpacing(wanted - natural, 1.0F);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setUseLineSpacingFromFallbacks(true);
        }
        return builder.build();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        direction = scope.getLayoutDirection();
        layoutDensity = scope.getDensity();
        TextPaint paint = paint(scope);
        int desired = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        int maxWidth = Constraints.maxWidth(constraints);
        boolean bounded = Constraints.hasBoundedWidth(constraints);
        int layoutWidth;
        if (!softWrap && overflow != OVERFLOW_ELLIPSIS) {
            layoutWidth = Math.max(desired, 1);
        } else {
            layoutWidth = bounded ? Math.min(desired, maxWidth) : desired;
        }
        if (bounded && Constraints.minWidth(constraints) > layoutWidth) {
            layoutWidth = Math.min(Constraints.minWidth(constraints), maxWidth);
        }
        StaticLayout built = layoutFor(scope, direction, layoutWidth);
        if (!softWrap && overflow == OVERFLOW_ELLIPSIS) {
            // This second layout still uses the maxLines field, so unwrapped ellipsized text can
            // break over several lines at the capped width. Compose lays such text out as a single
            // line that ends in an ellipsis.
            built = layoutFor(scope, direction, bounded ? Math.min(desired, maxWidth) : desired);
        }
        layout = built;
        // As wide as the widest line allows: the layout width (the text's own width, capped by the max).
        int textWidth = built.getWidth();
        int height = built.getHeight();
        if (built.getLineCount() < minLines && built.getLineCount() > 0) {
            height = height / built.getLineCount() * minLines;
        }
        int width = Constraints.constrainWidth(constraints, textWidth);
        height = Constraints.constrainHeight(constraints, height);
        final Placeable inner = measurable.measure(Constraints.fixed(width, height));
        return scope.layout(width, height, null, placementScope -> {
            ((PlacementScope) placementScope).place(inner, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        scope.drawContent();
        StaticLayout l = layout;
        if (l == null || layoutDensity != scope.getDensity()) {
            l = layoutFor(scope, scope.getLayoutDirection(), Math.max(1, (int) scope.width));
            layout = l;
        }
        android.graphics.Canvas canvas = scope.getCanvas();
        int save = canvas.save();
        if (overflow != OVERFLOW_VISIBLE) {
            canvas.clipRect(0, 0, scope.width, scope.height);
        }
        l.draw(canvas);
        canvas.restoreToCount(save);
    }
}
