/*
 * Pairs each WidgetSize with its app widget provider class and maps a provider's class name back
 * to its size. The static block builds the pair list once, at class load, in WidgetSize.ENTRIES
 * order; providerClass supplies the classes, and classNameOf supplies the names that sizeFor
 * compares against.
 */
package app.render;

import onyx.at.eduardo.widgets.widget.GlassWidgetI;
import onyx.at.eduardo.widgets.widget.GlassWidgetL;
import onyx.at.eduardo.widgets.widget.GlassWidgetM;
import onyx.at.eduardo.widgets.widget.GlassWidgetN;
import onyx.at.eduardo.widgets.widget.GlassWidgetS;
import onyx.at.eduardo.widgets.widget.GlassWidgetT;
import onyx.at.eduardo.widgets.widget.GlassWidgetV;
import onyx.at.eduardo.widgets.widget.GlassWidgetW;
import onyx.at.eduardo.widgets.widget.GlassWidgetX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The widget providers, one per size: onyx.at.eduardo.widgets.widget.GlassWidgetI..X.
 */
public final class WidgetProviders {
    private static final String PACKAGE = "onyx.at.eduardo.widgets.widget.GlassWidget";

    /** KeyValue(WidgetSize, provider Class), in WidgetSize order. */
    public static final List<KeyValue> all;

    static {
        // Sized to ENTRIES, so the list ends with exactly one pair per size, nine in all.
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
        // sizeFor matches by this string and not by providerClass, so every class in providerClass
        // must be named as PACKAGE followed by the size key; for WidgetSize.N that is PACKAGE
        // followed by "N".
        return PACKAGE + size.key;
    }

    private static Class<?> providerClass(WidgetSize size) {
        switch (size) {
            case I: return GlassWidgetI.class;
            case S: return GlassWidgetS.class;
            case N: return GlassWidgetN.class;
            case V: return GlassWidgetV.class;
            case T: return GlassWidgetT.class;
            case M: return GlassWidgetM.class;
            case W: return GlassWidgetW.class;
            case L: return GlassWidgetL.class;
            // Only X reaches the default branch, since every other size has its own case.
            default: return GlassWidgetX.class;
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
