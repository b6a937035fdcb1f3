/*
 * Builds an immutable summary of a widget layout. The constructor stores the given fields, then
 * scans the element list and a joined text form of it to set capability flags (image, text, bars,
 * battery, quick, analog, text input) and a sorted list of app elements. Each element is cast to
 * WidgetSpec, so the list may hold only such objects. A non-null keyword turns on the text, bars,
 * battery and text-input flags whatever the elements are.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ComplicationLayout {
    /**
     * refreshInterval is not stored. It only gates the image scan, so a value of zero or below
     * leaves hasImageElement false.
     */
    public ComplicationLayout(String name, String type, WidgetSize style, WidgetCategory config, boolean enabled, ArrayList elements, String label, String hint, String description, int refreshInterval, boolean visible, boolean interactive, String keyword) {
        this.name = name; this.type = type; this.style = style; this.config = config; this.enabled = enabled; this.elements = elements; this.label = label; this.hint = hint; this.description = description; this.visible = visible; this.interactive = interactive; this.keyword = keyword;
        boolean imageFound = false;
        if (refreshInterval > 0) {
            // The image flag is set by the first element with a non-null animation, and the loop
            // stops there.
            for (final var element : elements) {
                if (((WidgetSpec) element).animation != null) {
                    imageFound = true;
                    break;
                }
            }
        }
        hasImageElement = imageFound;
        // The tag tests below look for a key anywhere in this joined string.
        joinedElements = CollectionUtils.joinToString(elements, " ", null, null, new ElementTransform(10), 30);
        boolean textFound = keyword != null;
        if (!textFound) {
            for (final var element : elements) {
                // With no keyword, the text flag is set by an element whose type is "img", or
                // later by an "{m." or " m." key in the joined string.
                if (Objects2.areEqual(((WidgetSpec) element).type, "img")) {
                    textFound = true;
                    break;
                }
            }
        }
        hasTextElement = textFound
                || Strings.contains(joinedElements, "{m.", false)
                || Strings.contains(joinedElements, " m.", false);
        // For example, a joined string containing "{hr" sets the bars flag without the element
        // scan. Otherwise a "bars" element or the looser "w." test below can still set it.
        boolean barsFound = keyword != null
                || Strings.contains(joinedElements, "{w.", false)
                || Strings.contains(joinedElements, "{fc", false)
                || Strings.contains(joinedElements, "{hr", false);
        if (!barsFound) {
            for (final var element : elements) {
                if (Objects2.areEqual(((WidgetSpec) element).type, "bars")) {
                    barsFound = true;
                    break;
                }
            }
        }
        // A bare "w." also counts, besides the braced forms above.
        hasBarsElement = barsFound
                || Strings.contains(joinedElements, "w.", false);
        hasBatteryTag = keyword != null || Strings.contains(joinedElements, "bat", false);
        // The keyword has no effect here; the first matching key sets the flag.
        final List quickPrefixes = ArrayUtil.listOf(new String[]{"vol", "ringer", "torch", "wifi", "bt", "net", "sto.", "ram.", "bright", "uptime", "count", "dice", "pet.", "coin", "mood.", "q.", "ans", "g."});
        boolean quickFound = false;
        // The loop stops at the first prefix found. "uptime" is also a text-input key, so one
        // element can set both this flag and needsTextInput.
        for (final Object prefix : quickPrefixes) {
            if (Strings.contains(joinedElements, (String) prefix, false)) {
                quickFound = true;
                break;
            }
        }
        hasQuickTag = quickFound;
        boolean analogFound = false;
        for (final var element : elements) {
            if (Objects2.areEqual(((WidgetSpec) element).type, "analog")) {
                analogFound = true;
                break;
            }
        }
        hasAnalogElement = analogFound;
        List appElements = new ArrayList();
        for (final var element : elements) {
            final WidgetSpec spec = (WidgetSpec) element;
            // Only "app" elements with a slot of zero or more are kept, and they are then sorted
            // with an ElementComparator.
            if (Objects2.areEqual(spec.type, "app") && spec.slot >= 0) {
                appElements.add(element);
            }
        }
        this.appElements = CollectionUtils.sortedWith(appElements, new ElementComparator(12));
        // every element has to be a non-null widget spec
        for (final var widgetSpec : elements) {
            ((WidgetSpec) widgetSpec).getClass();
        }
        boolean textInput = keyword != null
                || Strings.contains(joinedElements, "words.", false)
                || Strings.contains(joinedElements, "uptime", false)
                || Strings.contains(joinedElements, "greet", false)
                || Strings.contains(joinedElements, "day.prog", false)
                || Strings.contains(joinedElements, "m.pos", false);
        // The element scan runs only when no key matched. A "text" or "kc" element whose
        // hasTimeFields() returns true sets the flag.
        if (!textInput) {
            for (final var element : elements) {
                final WidgetSpec spec = (WidgetSpec) element;
                if ((Objects2.areEqual(spec.type, "text") && spec.hasTimeFields())
                        || (Objects2.areEqual(spec.type, "kc") && spec.hasTimeFields())) {
                    textInput = true;
                    break;
                }
            }
        }
        needsTextInput = textInput;
    }

    public final String name;
    public final String type;
    public final String label;
    public final String hint;
    public final String description;
    public final String keyword;
    public final WidgetSize style;
    public final boolean hasImageElement;
    public final boolean hasTextElement;
    public final boolean hasBarsElement;
    public final boolean hasBatteryTag;
    public final boolean hasQuickTag;
    public final boolean hasAnalogElement;
    public final WidgetCategory config;
    public final boolean enabled;
    public final ArrayList elements;
    public final boolean visible;
    public final boolean interactive;
    public final boolean needsTextInput;
    public final String joinedElements;
    public final List appElements;
}
