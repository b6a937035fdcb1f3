package app.render;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The nine widget sizes, one per provider (GlassWidgetI..X). The declaration order matters:
 * WidgetCatalog.sizeLabel switches on the ordinal.
 * width and height are the default size in dp (70 per cell minus 30, as in res/xml/widget_*.xml);
 * they are also the coordinate box of the designs in specs.json. span is the number of columns.
 */
public enum WidgetSize {
    I("I", 2, 2),
    S("S", 2, 1),
    N("N", 4, 2),
    V("V", 4, 1),
    T("T", 2, 3),
    M("M", 4, 3),
    W("W", 4, 4),
    L("L", 1, 1),
    X("X", 1, 2);

    /** All sizes in declaration order. */
    public static final List<WidgetSize> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    /** Used for a design whose "size" is missing or unknown. */
    public static final WidgetSize FALLBACK = S;

    /** The "size" value in specs.json and the "pending_size" pref. */
    public final String key;
    public final float width;
    public final float height;
    /** Columns the widget takes on the home screen grid. */
    public final int span;
    /** Rows the widget takes on the home screen grid. */
    public final int rows;

    WidgetSize(String key, int cols, int rows) {
        this.key = key;
        this.span = cols;
        this.rows = rows;
        this.width = 70 * cols - 30;
        this.height = 70 * rows - 30;
    }
}
