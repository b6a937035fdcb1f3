// Stand-in for androidx.compose.material3.SliderColors (renamed; also Selection in StitchSlotContent / SliderRestart): the thumb and track colours, enabled and disabled.
package app.render;

/**
 * Holds no tick-mark colours, unlike Material 3 SliderColors, which also keeps active and inactive
 * tick colours, enabled and disabled.
 */
public final class PanelState {
    public final long thumbColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long disabledThumbColor;
    public final long disabledActiveTrackColor;
    public final long disabledInactiveTrackColor;

    public PanelState(long thumbColor, long activeTrackColor, long inactiveTrackColor, long disabledThumbColor,
            long disabledActiveTrackColor, long disabledInactiveTrackColor) {
        this.thumbColor = thumbColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.disabledThumbColor = disabledThumbColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
    }

    /** SliderDefaults.colors() from the app palette: accent thumb and fill on the palette's track colour. */
    public static PanelState from(ThemeColors palette) {
        return new PanelState(palette.accent, palette.accent, palette.track, ColorValue.withAlpha(palette.textPrimary, 0.38F),
                ColorValue.withAlpha(palette.textPrimary, 0.38F), ColorValue.withAlpha(palette.textPrimary, 0.12F));
    }

    public long thumbColor(boolean enabled) {
        return enabled ? thumbColor : disabledThumbColor;
    }

    public long trackColor(boolean enabled, boolean active) {
        if (active) {
            return enabled ? activeTrackColor : disabledActiveTrackColor;
        }
        return enabled ? inactiveTrackColor : disabledInactiveTrackColor;
    }
}
