package app.render;

import java.util.Comparator;

/**
 * Kind 11 orders the app pickers' (package, label) pairs by label, ignoring case; kind 12 orders
 * "app" spec elements by their slot number, lowest first.
 */
public final class ElementComparator implements Comparator<Object> {
    public final int kind;

    public ElementComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 11) {
            return String.valueOf(((KeyValue) a).second).compareToIgnoreCase(String.valueOf(((KeyValue) b).second));
        }
        return Integer.compare(((WidgetSpec) a).slot, ((WidgetSpec) b).slot);
    }
}
