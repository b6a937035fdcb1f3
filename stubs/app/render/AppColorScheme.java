// Stand-in for androidx.compose.material3.ColorScheme (renamed): the Material colour roles, packed Color longs.
package app.render;

/**
 * Compose's ColorScheme has many more roles (secondary, tertiary, containers and others); this
 * stub keeps only these nine.
 */
public final class AppColorScheme {
    public long primary;
    public long onPrimary;
    public long background;
    public long onBackground;
    public long surface;
    public long onSurface;
    public long onSurfaceVariant;
    public long outline;
    public long error;
    /** TextFieldDefaults.colors() built once for this scheme. */
    public FieldColors cachedFieldColors;

    public AppColorScheme(long primary, long onPrimary, long background, long onBackground, long surface,
            long onSurface, long onSurfaceVariant, long outline, long error) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.error = error;
    }

    /** lightColorScheme()'s baseline values. */
    public static AppColorScheme light() {
        return new AppColorScheme(Colors.fromArgb(0xFF6750A4), Colors.fromArgb(0xFFFFFFFF),
                Colors.fromArgb(0xFFFEF7FF), Colors.fromArgb(0xFF1D1B20), Colors.fromArgb(0xFFFEF7FF),
                Colors.fromArgb(0xFF1D1B20), Colors.fromArgb(0xFF49454F), Colors.fromArgb(0xFF79747E),
                Colors.fromArgb(0xFFB3261E));
    }
}
