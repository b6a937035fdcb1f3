// Stand-in for androidx.compose.material3.ColorSchemeKt (renamed): LocalColorScheme and fromToken.
package app.render;

public final class ColorTokens {
    /** LocalColorScheme; the baseline light scheme where none is provided. */
    public static final LocalProvider localColors = new LocalProvider(AppColorScheme::light);

    /** TypographyTokens.BodySmall (12 sp on 16 sp lines), as TextFieldKt reads the M3 tokens. */
    public static final TextStyle Default = new TextStyle(Colors.UNSPECIFIED, Units.sp(12), null, null, Units.sp(0.4F),
            Units.sp(16), 0);
    /** BodySmall's line height, the TextUnit TextFieldKt halves. */
    public static final long Primary = Default.lineHeight;

    private ColorTokens() {
    }

    /**
     * ColorScheme.fromToken by ColorSchemeKeyTokens ordinal: 2 Error, 18 OnSurface, 19
     * OnSurfaceVariant, 24 Outline, 26 Primary; 0 Background; others read as OnSurface.
     */
    public static long colorFor(AppColorScheme scheme, int token) {
        switch (token) {
            case 0:
                return scheme.background;
            case 2:
                return scheme.error;
            case 19:
                return scheme.onSurfaceVariant;
            case 24:
                return scheme.outline;
            case 26:
                return scheme.primary;
            default:
                return scheme.onSurface;
        }
    }
}
