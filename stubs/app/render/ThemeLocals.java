// Stand-in for the app's theme locals (renamed; bu1.d): LocalPalette (ThemeColors) and the UI font family.
package app.render;

public final class ThemeLocals {
    /** The palette Theme.apply provides; the light one where no theme is applied. */
    public static final LocalProvider localPalette = new LocalProvider(() -> ThemeColors.LIGHT);
    /** localPalette under the name WallpaperScreens reads. */
    public static final LocalProvider palette = localPalette;
    /** The family the app's own titles are set in: the system sans-serif. */
    public static final TypeFace fontFamily = TypeFace.DEFAULT;

    private ThemeLocals() {
    }
}
