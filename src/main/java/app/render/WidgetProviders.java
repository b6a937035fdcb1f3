package app.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The widget providers, one per size: onyx.at.eduardo.widgets.widget.GlassWidgetI..X.
 * The classes are looked up by name, so this class does not need the providers at compile time.
 */
public final class WidgetProviders {
    private static final String PACKAGE = "onyx.at.eduardo.widgets.widget.GlassWidget";

    /** KeyValue(WidgetSize, provider Class), in WidgetSize order. */
    public static final List<KeyValue> all;

    static {
        ArrayList<KeyValue> list = new ArrayList<>(WidgetSize.ENTRIES.size());
        for (WidgetSize size : WidgetSize.ENTRIES) {
            list.add(new KeyValue(size, providerClass(size)));
        }
        all = Collections.unmodifiableList(list);
    }

    private WidgetProviders() {
    }

    /** The provider class name for a size: GlassWidget + the size key. */
    private static String classNameOf(WidgetSize size) {
        return PACKAGE + size.key;
    }

    private static Class<?> providerClass(WidgetSize size) {
        try {
            return Class.forName(classNameOf(size));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Missing widget provider " + classNameOf(size), e);
        }
    }

    /** The size of the provider with this class name, or null when the name is null or unknown. */
    public static WidgetSize sizeFor(String className) {
        if (className == null) {
            return null;
        }
        for (WidgetSize size : WidgetSize.ENTRIES) {
            if (classNameOf(size).equals(className)) {
                return size;
            }
        }
        return null;
    }
}
