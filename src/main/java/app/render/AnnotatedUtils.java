/*
 * Cuts the annotation spans of an AnnotatedText down to a character window. filterAnnotations
 * keeps the spans that pass an optional filter and overlap the window, and relies on overlaps for
 * the overlap test. overlaps also handles zero-length ranges. EMPTY is a shared instance built
 * from an empty string. Null comes back when start equals end or the text has no span list. An
 * empty list comes back when spans exist but none of them survive.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedUtils {
    public static final AnnotatedText EMPTY = new AnnotatedText("");

    // Returns the spans within [start, end) shifted to start at 0, or null when there are none
    public static final List filterAnnotations(AnnotatedText text, int start, int end, AnnotationFilter filter) {
        // An empty window returns null even when the text has spans.
        if (start != end) {
            List spans = text.spans;
            if (spans != null) {
                // When the window covers the whole text, spans need no clipping or shifting. With
                // no filter, the text's own list object is returned rather than a copy.
                if (start == 0 && end >= text.text.length()) {
                    if (filter == null) {
                        return spans;
                    }
                    ArrayList list = new ArrayList(spans.size());
                    int size = spans.size();
                    for (int i = 0; i < size; i++) {
                        Object span = spans.get(i);
                        if ((Boolean) filter.test(((AnnotatedRange) span).item)) {
                            list.add(span);
                        }
                    }
                    return list;
                }
                ArrayList list = new ArrayList(spans.size());
                int size = spans.size();
                for (int i = 0; i < size; i++) {
                    AnnotatedRange range = (AnnotatedRange) spans.get(i);
                    boolean keep = true;
                    // A span is dropped when the filter rejects its item or when it does not
                    // overlap the window.
                    if ((filter != null ? !((Boolean) filter.test(range.item)).booleanValue() : false)
                            || !overlaps(start, end, range.start, range.end)) {
                        keep = false;
                    }
                    if (keep) {
                        String tag = range.tag;
                        AnnotationItem item = (AnnotationItem) range.item;
                        // Each end is bounded by the window through coerceIn and then has start
                        // subtracted. For example, window [5, 10) and span [3, 7) give [0, 2).
                        int newStart = MathUtils2.coerceIn(range.start, start, end) - start;
                        int newEnd = MathUtils2.coerceIn(range.end, start, end) - start;
                        list.add(new AnnotatedRange(newStart, newEnd, item, tag));
                    }
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Treats [i, i2) and [i3, i4) as half-open ranges. (0,5) and (4,8) overlap, while (0,5) and
     * (5,8) only touch and do not. The second clause also counts an empty range as overlapping
     * when both ranges begin at the same index, e.g. (3,3) with (3,6).
     */
    public static final boolean overlaps(int i, int i2, int i3, int i4) {
        return i < i4 && i3 < i2 || (i == i2 || i3 == i4) && i == i3;
    }
}
