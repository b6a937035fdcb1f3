// Stand-in for androidx.compose.material3.SliderDefaults (renamed): the default slider track, drawn from the state's fraction.
package app.render;

public final class PanelDefaults {
    public static final PanelDefaults INSTANCE = new PanelDefaults();

    /** Track height in dp. */
    public static final float TRACK_HEIGHT = 16.0F;

    private PanelDefaults() {
    }

    /**
     * Track(sliderState, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize,
     * trackInsideCornerSize): a full-width rounded bar, the active colour up to the value and the
     * inactive colour after it, split by the gap. drawStopIndicator and drawTick are not drawn here.
     */
    public void render(SliderState state, Modifier modifier, final boolean enabled, final PanelState colors,
            Object drawStopIndicator, Object drawTick, final float thumbTrackGapSize, final float trackInsideCornerSize,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1546713545);
        final float fraction = state.getFraction();
        Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        Modifier track = androidx.compose.ui.draw.a.a(androidx.compose.foundation.layout.d.b(
                base.then(androidx.compose.foundation.layout.d.a), TRACK_HEIGHT), scope -> {
                    DrawScope draw = (DrawScope) scope;
                    float density = draw.getDensity();
                    float outer = draw.height / 2;
                    float inner = trackInsideCornerSize * density;
                    float gap = thumbTrackGapSize * density;
                    float split = draw.width * fraction;
                    if (split - gap > 0) {
                        draw.drawRoundRect(colors.trackColor(enabled, true), 0.0F, 0.0F, split - gap, draw.height,
                                inner > 0 ? inner : outer, outer);
                    }
                    if (split + gap < draw.width) {
                        draw.drawRoundRect(colors.trackColor(enabled, false), split + gap, 0.0F, draw.width, draw.height,
                                inner > 0 ? inner : outer, outer);
                    }
                    return Unit.INSTANCE;
                });
        Boxes.box(track, composer, 0);
        composer.endReplaceGroup();
    }
}
