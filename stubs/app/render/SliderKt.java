// Stand-in for androidx.compose.material3.SliderKt: Slider(state, ...) and Slider(value, onValueChange, ...), a track and a thumb placed at the value.
package app.render;

import java.util.List;

import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderKt {
    /** Thumb diameter and touch height in dp. */
    public static final float THUMB_SIZE = 20.0F;
    public static final float MIN_HEIGHT = 44.0F;

    private SliderKt() {
    }

    /**
     * Slider(state, modifier, enabled, colors, interactionSource, thumb, track): the track full width
     * and the thumb at the value's fraction. A tap or a sideways drag moves the value when enabled.
     * A null thumb or track takes the default (a circle; PanelDefaults' track).
     */
    public static void Slider(final SliderState state, final Modifier modifier, final boolean enabled,
            final PanelState colors, final InteractionSource interactionSource, final Link thumb, final Link track,
            Composer composer, final int changed) {
        composer.startRestartGroup(-1303883986);
        final PanelState sliderColors = colors != null ? colors
                : PanelState.from((ThemeColors) composer.consume(ThemeLocals.localPalette));
        Object slot = composer.rememberedValue();
        if (!(slot instanceof SliderDrag)) {
            slot = new SliderDrag();
            composer.updateRememberedValue(slot);
        }
        SliderDrag drag = (SliderDrag) slot;
        drag.state = state;
        drag.enabled = enabled;
        drag.interactionSource = interactionSource;
        final Link trackContent = track != null ? track
                : ComposableLambdaKt.rememberLambda(1155979766, new ContentLambda3(sliderColors, enabled), composer);
        Modifier base = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(androidx.compose.foundation.layout.d.a);
        Layouts.emit(composer, new SliderPolicy(state), androidx.compose.foundation.layout.d.b(base, MIN_HEIGHT).then(drag),
                (c, f) -> {
                    Composer inner = (Composer) c;
                    trackContent.invoke(state, inner, 0);
                    if (thumb != null) {
                        thumb.invoke(state, inner, 0);
                    } else {
                        Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE,
                                THUMB_SIZE), sliderColors.thumbColor(enabled), Shapes.circle), inner, 0);
                    }
                    return Unit.INSTANCE;
                });
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StitchSlotContent(state, modifier, enabled, colors, interactionSource, thumb, track, changed);
        }
    }

    /**
     * Slider(value, onValueChange, modifier, enabled, colors, interactionSource, thumb, track,
     * valueRange): a remembered SliderState that shows value and hands touches to onValueChange.
     * defaults bits: 4 modifier, 8 enabled, 16 colors, 32 interactionSource, 64 thumb, 128 track,
     * 256 valueRange.
     */
    public static void Slider(float value, ComposableContent onValueChange, Modifier modifier, boolean enabled,
            PanelState colors, InteractionSource interactionSource, Link thumb, Link track,
            ClosedFloatingPointRange<Float> valueRange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1642416389);
        Modifier useModifier = (defaults & 4) != 0 ? null : modifier;
        boolean useEnabled = (defaults & 8) != 0 || enabled;
        PanelState useColors = (defaults & 16) != 0 ? null : colors;
        InteractionSource useSource = (defaults & 32) != 0 ? null : interactionSource;
        Link useThumb = (defaults & 64) != 0 ? null : thumb;
        Link useTrack = (defaults & 128) != 0 ? null : track;
        ClosedFloatingPointRange<Float> range = (defaults & 256) != 0 || valueRange == null
                ? kotlin.ranges.RangesKt.rangeTo(0.0F, 1.0F) : valueRange;
        Object slot = composer.rememberedValue();
        if (!(slot instanceof SliderState) || !((SliderState) slot).valueRange.equals(range)) {
            // steps is always 0 here, so the remembered state stays continuous. The public Slider
            // overload also takes steps and onValueChangeFinished, which this stub has no
            // parameters for.
            slot = new SliderState(value, 0, range);
            composer.updateRememberedValue(slot);
        }
        SliderState state = (SliderState) slot;
        state.onValueChange = onValueChange;
        state.setValue(value);
        Slider(state, useModifier, useEnabled, useColors, useSource, useThumb, useTrack, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SliderRestart(value, onValueChange, modifier, enabled, colors, interactionSource, thumb,
                    track, valueRange, changed, defaults);
        }
    }

    /** The track (first child) across the width and centred; the thumb (second) at the value's fraction. */
    private static final class SliderPolicy implements MeasurePolicy {
        private final SliderState state;

        SliderPolicy(SliderState state) {
            this.state = state;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, List measurables, long c) {
            int width = Constraints.hasBoundedWidth(c) ? Constraints.maxWidth(c) : Constraints.minWidth(c);
            Placeable thumb = measurables.size() > 1 ? ((Measurable) measurables.get(1)).measure(Constraints.loosen(c)) : null;
            int thumbWidth = thumb != null ? thumb.width : 0;
            Placeable track = measurables.isEmpty() ? null
                    : ((Measurable) measurables.get(0)).measure(Constraints.of(0, Math.max(0, width - thumbWidth), 0,
                            Constraints.maxHeight(c)));
            int height = Math.max(thumb != null ? thumb.height : 0, track != null ? track.height : 0);
            final int w = Constraints.constrainWidth(c, width);
            final int h = Constraints.constrainHeight(c, height);
            return scope.layout(w, h, null, s -> {
                PlacementScope placement = (PlacementScope) s;
                if (track != null) {
                    placement.place(track, thumbWidth / 2, (h - track.height) / 2);
                }
                if (thumb != null) {
                    // The thumb is always measured from the left edge, whatever the layout
                    // direction. The public Slider places it relatively, so it mirrors in
                    // right-to-left layouts.
                    int x = Math.round((w - thumbWidth) * state.getFraction());
                    placement.place(thumb, x, (h - thumb.height) / 2);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** A tap sets the value where it lands; a sideways drag past the touch slop follows the finger. */
    private static final class SliderDrag extends Modifier implements PointerModifier {
        SliderState state;
        boolean enabled;
        InteractionSource interactionSource;
        private float downX;
        private boolean down;
        private boolean dragging;

        @Override
        public void onPointerEvent(PointerEvent event, int width, int height) {
            if (!enabled || state == null) {
                return;
            }
            switch (event.type) {
                case PointerEvent.DOWN:
                    down = true;
                    dragging = false;
                    downX = event.x;
                    break;
                case PointerEvent.MOVE:
                    if (down && !dragging && !event.gesture.consumed
                            && Math.abs(event.x - downX) > event.gesture.touchSlop) {
                        dragging = true;
                        event.gesture.consumed = true;
                        if (interactionSource != null) {
                            interactionSource.setDragged(true);
                        }
                    }
                    if (dragging) {
                        // The finger's x is taken as a fraction of the whole width. The public
                        // Slider maps touches over the span between the thumb's half-widths, so
                        // near the ends this value differs from the one under the finger, and it
                        // reverses in right-to-left layouts.
                        state.dragTo(width <= 0 ? 0.0F : event.x / width);
                    }
                    break;
                default:
                    if (down && !dragging && !event.gesture.consumed && !event.gesture.handled) {
                        event.gesture.handled = true;
                        state.dragTo(width <= 0 ? 0.0F : event.x / width);
                    }
                    onCancel();
                    break;
            }
        }

        @Override
        public void onCancel() {
            down = false;
            dragging = false;
            if (interactionSource != null) {
                interactionSource.setDragged(false);
            }
        }
    }
}
