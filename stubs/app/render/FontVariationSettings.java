// Stand-in for androidx.compose.ui.text.font.FontVariation.Settings (renamed; also h60): the variation axis settings of a font.
package app.render;

import java.util.List;

public final class FontVariationSettings {
    /** The settings, one per axis (e.g. "wght" 400). */
    public final List a;

    public FontVariationSettings(List settings) {
        this.a = settings;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontVariationSettings && a.equals(((FontVariationSettings) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
