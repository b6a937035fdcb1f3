package app.render;

/**
 * What one render of a look needs besides the design and the data: the surface style, day or
 * night, the accent, the font, the clock format, the look itself and the system seed colours.
 */
public final class RenderState {
    public final ShadeFlags style;
    public final boolean dark;
    public final int accent;
    public final String font;
    public final boolean is24Hour;
    public final LookConfig look;
    public final int[][] seeds;
    /**
     * The system seed colours when the look adapts to them (look.adapt), else null. Renderers
     * take palette tints, hair and accent colours from it only when it is there.
     */
    public final int[][] palette;

    public RenderState(ShadeFlags style, boolean dark, int accent, String font, boolean is24Hour, LookConfig look, int[][] seeds) {
        this.style = style;
        this.dark = dark;
        this.accent = accent;
        this.font = font;
        this.is24Hour = is24Hour;
        this.look = look;
        this.seeds = seeds;
        this.palette = look != null && look.adapt && seeds != null && seeds.length > 0 ? seeds : null;
    }
}
