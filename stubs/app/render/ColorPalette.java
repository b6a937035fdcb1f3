// Stand-in for the app's named colour palette (renamed; not the Regex that other files once called ColorPalette): the colours PaletteColors copies, as packed sRGB Color longs.
package app.render;

public final class ColorPalette {
    public static final long WHITE = Colors.fromArgb(0xFFFFFFFF);
    public static final long BLACK = Colors.fromArgb(0xFF000000);
    public static final long CREAM = Colors.fromArgb(0xFFF6EFD9);
    public static final long NAVY = Colors.fromArgb(0xFF1B2A4A);
    public static final long ROSE = Colors.fromArgb(0xFFE3A3AE);
    public static final long SAGE = Colors.fromArgb(0xFFA3B59A);
    public static final long MINT = Colors.fromArgb(0xFFB6E3CF);
    public static final long SAND = Colors.fromArgb(0xFFD8C3A0);
    public static final long SKY = Colors.fromArgb(0xFF9CCBEA);
    public static final long OLIVE = Colors.fromArgb(0xFF7D7F3E);
    public static final long CLAY = Colors.fromArgb(0xFFB5735A);
    public static final long SLATE = Colors.fromArgb(0xFF5A6675);
    public static final long IVORY = Colors.fromArgb(0xFFFFFDF2);
    public static final long LILAC = Colors.fromArgb(0xFFC6B3E0);
    public static final long CORAL = Colors.fromArgb(0xFFF08A73);
    public static final long TEAL = Colors.fromArgb(0xFF2E8B88);
    public static final long AMBER = Colors.fromArgb(0xFFF2B33D);
    public static final long RUST = Colors.fromArgb(0xFFA8522F);
    public static final long GOLD = Colors.fromArgb(0xFFD4AF37);
    public static final long BROWN = Colors.fromArgb(0xFF6B4A32);
    public static final long GREY = Colors.fromArgb(0xFF8E9094);
    public static final long MAROON = Colors.fromArgb(0xFF6E2430);
    public static final long BEIGE = Colors.fromArgb(0xFFE8DCC4);
    public static final long HAZE = Colors.fromArgb(0xFFC9CED6);
    public static final long FERN = Colors.fromArgb(0xFF5F8D4E);
    public static final long DUSK = Colors.fromArgb(0xFF4B4468);
    public static final long MOSS = Colors.fromArgb(0xFF6A7443);
    public static final long SEA = Colors.fromArgb(0xFF3C7D9E);
    public static final long REED = Colors.fromArgb(0xFFB8A86A);
    public static final long MAUVE = Colors.fromArgb(0xFFA6829C);
    public static final long BLUSH = Colors.fromArgb(0xFFF2C9C4);
    public static final long FROST = Colors.fromArgb(0xFFE4EEF5);

    private ColorPalette() {
    }
}
