package app.render;

import java.util.Comparator;

/**
 * Orders designs (ComplicationLayout) for the main lists: kind 7, the home list, by id (the
 * catalogue order, ox001 first); kind 8, search results, by title, ignoring case.
 */
public final class Compare implements Comparator<Object> {
    public final int kind;

    public Compare(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        ComplicationLayout first = (ComplicationLayout) a;
        ComplicationLayout second = (ComplicationLayout) b;
        if (kind == 8) {
            return String.CASE_INSENSITIVE_ORDER.compare(first.type, second.type);
        }
        return first.name.compareTo(second.name);
    }
}
