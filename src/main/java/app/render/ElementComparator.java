package app.render;

import java.util.Comparator;

/** Orders "app" spec elements by their slot number, lowest first (kind 12). */
public final class ElementComparator implements Comparator<Object> {
    public final int kind;

    public ElementComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((WidgetSpec) a).slot, ((WidgetSpec) b).slot);
    }
}
