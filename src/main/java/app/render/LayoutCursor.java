/*
 * Computes character ranges that reach about one node height above or below a given offset in
 * laid-out text. It uses the stored layout result for line positions and the node's bounds for the
 * step distance. Both range methods need non-empty text and do the same steps: read the node
 * height, turn the offset into a line, shift that line's top by the height, and map the shifted
 * position back to a line. The result goes through getLineIndex before the inherited getLineRange
 * is called. The layoutResult and node fields must be set before any of these calls.
 */
package app.render;

public final class LayoutCursor extends CursorBase {
    public static LayoutCursor instance;
    public static final Direction rtlDirection = Direction.Rtl;
    public static final Direction ltrDirection = Direction.Ltr;
    /**
     * Read again at each step of every method; whenever it is null, Objects2.fail is called with
     * its name.
     */
    public LayoutResult layoutResult;
    /**
     * Its bounds height, rounded to a whole number, is the vertical distance both range methods
     * step.
     */
    public TextNode node;

    /**
     * Returns the range from offset down to the line about one node height lower. Returns null
     * when the text is empty, when offset is not below the text length, or when reading the node
     * height throws IllegalStateException. A negative offset is treated as 0.
     */
    @Override
    public final int[] getLineRangeBefore(int offset) {
        if (getText().length() > 0 && offset < getText().length()) {
            int lineHeight = 0;
            try {
                TextNode textNode = this.node;
                if (textNode != null) {
                    Bounds bounds = textNode.getBounds();
                    Bounds bounds2 = bounds;
                    lineHeight = Math.round(bounds2.bottom - bounds2.top);
                } else {
                    Objects2.fail("node");
                    throw null;
                }
            } catch (IllegalStateException unused) {
                return null;
            }
            int offset2 = offset > 0 ? offset : 0;
            LayoutResult layoutResult = this.layoutResult;
            if (layoutResult != null) {
                int lineForOffset = layoutResult.textLayout.getLineIndexForOffset(offset2);
                LayoutResult layoutResult2 = this.layoutResult;
                if (layoutResult2 != null) {
                    // Adding the node height steps down from the top of the offset's line; for
                    // example, a line top of 60 with a height of 200 gives 260.
                    float lineTop = layoutResult2.textLayout.getLineTop(lineForOffset) + lineHeight;
                    LayoutResult layoutResult3 = this.layoutResult;
                    if (layoutResult3 != null) {
                        // Past the top of the last line, the range runs to the end of the text
                        if (lineTop >= layoutResult3.textLayout.getLineTop(layoutResult3.textLayout.lineCount - 1)) {
                            LayoutResult layoutResult4 = this.layoutResult;
                            if (layoutResult4 != null) {
                                lineForOffset = layoutResult4.textLayout.lineCount;
                            } else {
                                Objects2.fail("layoutResult");
                                throw null;
                            }
                        } else {
                            LayoutResult layoutResult5 = this.layoutResult;
                            if (layoutResult5 != null) {
                                lineForOffset = layoutResult5.textLayout.getLineForVertical(lineTop);
                            } else {
                                Objects2.fail("layoutResult");
                                throw null;
                            }
                        }
                        // lineForOffset - 1 is the last line covered; getLineIndex maps it using
                        // the left-to-right direction, and one is added back to form the range
                        // end.
                        return getLineRange(offset2, getLineIndex(lineForOffset - 1, ltrDirection) + 1);
                    }
                    Objects2.fail("layoutResult");
                    throw null;
                }
                Objects2.fail("layoutResult");
                throw null;
            }
            Objects2.fail("layoutResult");
            throw null;
        }
        return null;
    }

    /**
     * Returns the range from the line about one node height higher up to offset. Returns null when
     * the text is empty, when offset is 0 or less, or when reading the node height throws
     * IllegalStateException.
     */
    @Override
    public final int[] getLineRangeAfter(int offset) {
        if (getText().length() > 0 && offset > 0) {
            int lineHeight = 0;
            try {
                TextNode textNode = this.node;
                if (textNode != null) {
                    Bounds bounds = textNode.getBounds();
                    Bounds bounds2 = bounds;
                    lineHeight = Math.round(bounds2.bottom - bounds2.top);
                } else {
                    Objects2.fail("node");
                    throw null;
                }
            } catch (IllegalStateException unused) {
                return null;
            }
            // An offset past the end is clamped to the text length so the layout lookup stays
            // within the text.
            if (offset > getText().length()) {
                offset = getText().length();
            }
            LayoutResult layoutResult = this.layoutResult;
            if (layoutResult != null) {
                int tmp = layoutResult.textLayout.getLineIndexForOffset(offset);
                LayoutResult layoutResult2 = this.layoutResult;
                if (layoutResult2 != null) {
                    float top = layoutResult2.textLayout.getLineTop(tmp) - lineHeight;
                    boolean isMoreEnd = false;
                    int lineIndex;
                    if (top > 0.0f) {
                        LayoutResult layoutResult3 = this.layoutResult;
                        if (layoutResult3 == null) {
                            Objects2.fail("layoutResult");
                            throw null;
                        }
                        // For example, if the line top is 80 and the height is 50, the lookup is
                        // at 30.
                        lineIndex = layoutResult3.textLayout.getLineForVertical(top);
                    } else {
                        lineIndex = 0;
                    }
                    // At the very end of the text, the start line moves down by one when it lies
                    // above the offset's line; for example, tmp 4 and lineIndex 1 give 2.
                    if (offset == getText().length() && lineIndex < tmp) {
                        isMoreEnd = true;
                    }
                    if (isMoreEnd) {
                        lineIndex++;
                    }
                    return getLineRange(getLineIndex(lineIndex, rtlDirection), offset);
                }
                Objects2.fail("layoutResult");
                throw null;
            }
            Objects2.fail("layoutResult");
            throw null;
        }
        return null;
    }

    /**
     * Looks up the line for the argument. When that line's direction matches the given one,
     * returns getLineStartOffset(argument, false) minus one, so a caller adding one gets that
     * start value back. Otherwise it returns the line index from getLineForOffset.
     */
    public final int getLineIndex(int offset, Direction direction) {
        LayoutResult layoutResult = this.layoutResult;
        if (layoutResult != null) {
            int line = layoutResult.getLineForOffset(offset);
            LayoutResult layoutResult2 = this.layoutResult;
            if (layoutResult2 != null) {
                if (direction == layoutResult2.getDirection(line)) {
                    LayoutResult layoutResult3 = this.layoutResult;
                    if (layoutResult3 != null) {
                        offset = layoutResult3.textLayout.getLineStartOffset(offset, false) - 1;
                    } else {
                        Objects2.fail("layoutResult");
                        throw null;
                    }
                } else {
                    LayoutResult layoutResult4 = this.layoutResult;
                    if (layoutResult4 != null) {
                        offset = layoutResult4.getLineForOffset(offset);
                    } else {
                        Objects2.fail("layoutResult");
                        throw null;
                    }
                }
                return offset;
            }
            Objects2.fail("layoutResult");
            throw null;
        }
        Objects2.fail("layoutResult");
        throw null;
    }
}
