package app.render;

import java.util.List;

/**
 * Surface style of a look ("style" in the look JSON). Each style is a set of drawing switches that
 * the renderers read: flat fill or gradient, light or dark base, gloss and edge highlight.
 */
public enum ShadeFlags {
    GLASS("glass", false, false, true, false, true, true),
    FROSTED("frosted", false, false, false, true, false, true),
    SOLID("solid", true, false, false, false, false, false),
    LIGHT("light", true, true, false, true, false, false);

    public static final ShadeFlags DEFAULT = GLASS;
    public static final List<ShadeFlags> entries = List.of(values());

    public final String key;
    public final boolean flat;
    public final boolean light;
    public final boolean glossy;
    public final boolean muted;
    public final boolean highlight;
    public final boolean useGradient;

    ShadeFlags(String key, boolean flat, boolean light, boolean glossy, boolean muted, boolean highlight, boolean useGradient) {
        this.key = key;
        this.flat = flat;
        this.light = light;
        this.glossy = glossy;
        this.muted = muted;
        this.highlight = highlight;
        this.useGradient = useGradient;
    }
}
