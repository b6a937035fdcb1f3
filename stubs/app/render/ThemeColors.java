// Stand-in for the app's theme palette (renamed; bu1.d's value, also Palette, ThemePalette, PaletteSpec): the colours Theme.apply provides.
package app.render;

/**
 * The app's colours for one appearance. The one-letter fields are the names some screens read
 * (a dark, b background, j/k/l text 1/2/3, m accent, o onAccent, p surface, q outline, s track);
 * each holds the same value as its full-named field.
 */
public final class ThemeColors {
    public static final ThemeColors LIGHT = new ThemeColors(false,
            ColorConverter.color(0xFFF2F3F7), ColorConverter.color(0xFFFFFFFF), ColorConverter.color(0xFFE6E9F2),
            ColorConverter.color(0xFF12141A), ColorConverter.color(0xFF565B68), ColorConverter.color(0xFF8B909C),
            ColorConverter.color(0xFF3B6EF5), ColorConverter.color(0xFF8B5CF6), ColorConverter.color(0xFFFFFFFF),
            ColorConverter.color(0x1F000000), ColorConverter.color(0x14000000), ColorConverter.color(0xFFD3D7E0),
            ColorConverter.color(0xFFE7ECF8), ColorConverter.color(0xFFF4EEF8));
    public static final ThemeColors DARK = new ThemeColors(true,
            ColorConverter.color(0xFF0C0D11), ColorConverter.color(0xFF1A1C22), ColorConverter.color(0xFF272A33),
            ColorConverter.color(0xFFF1F2F6), ColorConverter.color(0xFFA2A7B4), ColorConverter.color(0xFF6C717E),
            ColorConverter.color(0xFF6E9BFF), ColorConverter.color(0xFFB18CFF), ColorConverter.color(0xFF0C0D11),
            ColorConverter.color(0x29FFFFFF), ColorConverter.color(0x1AFFFFFF), ColorConverter.color(0xFF3A3E48),
            ColorConverter.color(0xFF12161F), ColorConverter.color(0xFF1B1424));

    public final boolean dark;
    public final long background;
    public final long surface;
    /** The raised or highlighted glass fill. */
    public final long surfaceAlt;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long accent;
    public final long accentSecondary;
    /** Text and icons drawn on the accent. */
    public final long onAccent;
    public final long outline;
    public final long divider;
    /** The unfilled part of switches and sliders. */
    public final long track;
    public final long gradientStart;
    public final long gradientEnd;

    public final boolean a;
    public final long b;
    public final long j;
    public final long k;
    public final long l;
    public final long m;
    public final long o;
    public final long p;
    public final long q;
    public final long s;

    public ThemeColors(boolean dark, long background, long surface, long surfaceAlt, long textPrimary,
            long textSecondary, long textTertiary, long accent, long accentSecondary, long onAccent, long outline,
            long divider, long track, long gradientStart, long gradientEnd) {
        this.dark = dark;
        this.background = background;
        this.surface = surface;
        this.surfaceAlt = surfaceAlt;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.accent = accent;
        this.accentSecondary = accentSecondary;
        this.onAccent = onAccent;
        this.outline = outline;
        this.divider = divider;
        this.track = track;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.a = dark;
        this.b = background;
        this.j = textPrimary;
        this.k = textSecondary;
        this.l = textTertiary;
        this.m = accent;
        this.o = onAccent;
        this.p = surface;
        this.q = outline;
        this.s = track;
    }

    /** The palette for an appearance; SYSTEM follows the night mode of the configuration. */
    public static ThemeColors forAppearance(Appearance appearance, android.content.res.Configuration configuration) {
        if (appearance == Appearance.DARK) {
            return DARK;
        }
        if (appearance == Appearance.LIGHT) {
            return LIGHT;
        }
        boolean night = configuration != null
                && (configuration.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        return night ? DARK : LIGHT;
    }
}
