/*
 * Draws text that is already split into lines of styled segments onto the canvas of the font
 * renderer. Each call walks the lines from top to bottom. For each line it sets the starting x
 * from the alignment and the line's weight against style.minX, then draws and measures each
 * segment and moves x by the measured width. A non-null first argument replaces the per-segment
 * paint, and the second argument forces drawing of text that would otherwise only be measured.
 */
package app.render;

import java.util.List;

public final class TextDrawer implements Function2 {
    public final float[] origin;
    public final float fontSize;
    public final List lines;
    public final String alignment;
    public final UiNode style;
    public final ComponentRenderer font;
    public final String text;
    public final int flags;
    public final float letterSpacing;
    public final float lineSpacing;
    public final int defaultColor;
    public final PaintSpec paint;

    public TextDrawer(float[] origin, float fontSize, List lines, String alignment, UiNode style, ComponentRenderer font, String text, int flags, float letterSpacing, float lineSpacing, int defaultColor, PaintSpec paint) {
        this.origin = origin;
        this.fontSize = fontSize;
        this.lines = lines;
        this.alignment = alignment;
        this.style = style;
        this.font = font;
        this.text = text;
        this.flags = flags;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.defaultColor = defaultColor;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CanvasRenderer canvas = this.font.canvas;
        PaintSpec paint = (PaintSpec) obj;
        boolean forcePaint = ((Boolean) obj2).booleanValue();
        TextDrawer textDrawer = this;
        // The first baseline is -origin[0] times fontSize, so origin[0] of -0.8 with fontSize 20
        // gives 16. Each later line adds the lineSpacing field to it.
        float refHeight = -textDrawer.origin[0];
        float fontSize = textDrawer.fontSize;
        float lineHeight = refHeight * fontSize;
        for (Weighted line : (List<Weighted>) textDrawer.lines) {
            float x;
            // Example: with minX 100 and a line weight of 60, x is 20 for CENTER, 40 for RIGHT and
            // 0 for any other alignment string.
            if (textDrawer.alignment.equals("CENTER")) {
                x = (textDrawer.style.minX - line.weight) / 2.0f;
            } else if (textDrawer.alignment.equals("RIGHT")) {
                x = textDrawer.style.minX - line.weight;
            } else {
                x = 0.0f;
            }

            for (LabelEntry segment : (List<LabelEntry>) line.items) {
                String typeface = segment.label;
                Integer color = segment.count;
                boolean fontFamily = segment.enabled;
                String typefaceName = textDrawer.text;
                // Segments with enabled set use ComponentRenderer.fontVariantName of text as the
                // typeface name instead of text itself.
                if (fontFamily) {
                    typefaceName = ComponentRenderer.fontVariantName(typefaceName);
                }

                PaintSpec resolvedPaint = paint;
                // A per-segment paint is built only when no paint was passed in. A segment color
                // takes precedence over defaultColor, and the shader of the paint field is used
                // only for segments that have no color.
                if (paint == null) {
                    resolvedPaint = new PaintSpec();
                    resolvedPaint.color = color != null ? color : textDrawer.defaultColor;
                    resolvedPaint.shader = color == null ? textDrawer.paint.shader : null;
                    resolvedPaint.blendMode = textDrawer.flags;
                }

                // Fully transparent text without a shader is only measured, unless drawing is forced
                boolean shouldDraw = forcePaint || textDrawer.flags == 1 || resolvedPaint.color >>> 24 > 0 || resolvedPaint.shader != null;
                // This local holds letterSpacing, not the lineSpacing field. At zero, the whole
                // segment is drawn and measured with one call each.
                float lineSpacing = textDrawer.letterSpacing;
                if (lineSpacing == 0.0f) {
                    if (shouldDraw) {
                        canvas.drawText(typeface, x, lineHeight, typefaceName, textDrawer.fontSize, resolvedPaint);
                    }

                    x += canvas.measureTextWidth(typefaceName, textDrawer.fontSize, typeface);
                } else {
                    // With letter spacing each code point is drawn on its own
                    int index = 0;

                    while (index < typeface.length()) {
                        int codePoint = typeface.codePointAt(index);
                        String glyph = new String(Character.toChars(codePoint));
                        if (shouldDraw) {
                            canvas.drawText(glyph, x, lineHeight, typefaceName, textDrawer.fontSize, resolvedPaint);
                        }

                        // Spacing is added after every code point, including the last one. For
                        // example, widths of 10 and 12 with spacing 2 move x by 26.
                        x += canvas.measureTextWidth(typefaceName, textDrawer.fontSize, glyph) + lineSpacing;
                        // Stepping by charCount keeps surrogate pairs together, so a supplementary
                        // character is drawn as one glyph.
                        index += Character.charCount(codePoint);
                    }
                }
            }

            lineHeight += textDrawer.lineSpacing;
        }

        return Unit.INSTANCE;
    }
}
