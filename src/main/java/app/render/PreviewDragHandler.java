/*
 * Wires the four callbacks of detectDragGestures (start, end, cancel and move) around one field,
 * dragged, which start sets and end and cancel clear. Move only adds up travel in the dragX/dragY
 * states. The look itself changes once, in end, through onConfigChange. setDrag zeroes both states
 * at start, end and cancel, so each drag measures from zero.
 */
package app.render;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Drags on the live preview. A drag that starts on a text or app selects it (else it moves the
 * item already selected); the finger's travel is gathered in dragX / dragY (preview pixels), and
 * when the finger lifts it is turned into design units (textScale pixels each) and added to the
 * item's offset in the look. A cancelled drag changes nothing.
 */
public final class PreviewDragHandler implements PointerInputEventHandler {
    private final ComposableContent onSelectItem;
    private final State itemsState;
    private final State selectedState;
    private final State configState;
    private final FloatState dragX;
    private final FloatState dragY;
    private final float textScale;
    private final ComposableContent onConfigChange;
    /**
     * The id moved by the current gesture, or null when the gesture moves nothing; the move and
     * end callbacks read it.
     */
    private String dragged;

    public PreviewDragHandler(ComposableContent onSelectItem, State itemsState, State selectedState, State configState, FloatState dragX,
            FloatState dragY, float textScale, ComposableContent onConfigChange) {
        this.onSelectItem = onSelectItem;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.configState = configState;
        this.dragX = dragX;
        this.dragY = dragY;
        this.textScale = textScale;
        this.onConfigChange = onConfigChange;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return scope.detectDragGestures(offset -> {
            String id = WidgetEditorKt.hitTestItem((List) itemsState.getValue(), (Long) offset);
            String selected = (String) selectedState.getValue();
            // A drag that starts over empty space moves the current selection. When the selection
            // is "all" or absent, dragged stays null and the gesture has no effect.
            if (id == null && selected != null && !"all".equals(selected)) {
                id = selected;
            }
            dragged = id;
            if (id != null && !id.equals(selected)) {
                onSelectItem.invoke(id);
            }
            setDrag(0.0F, 0.0F);
            return Unit.INSTANCE;
        }, () -> {
            if (dragged != null) {
                LookConfig config = (LookConfig) configState.getValue();
                List offsets = config.getOffsetsFor(dragged);
                // Guards the division against a zero or negative scale. Example: with textScale
                // 2.5 and dragX 37, round(14.8) = 15, which added to an x offset of 10 gives 25.
                float scale = textScale > 0.0F ? textScale : 1.0F;
                int dx = ((Number) offsets.get(0)).intValue() + Math.round(dragX.getFloatValue() / scale);
                int dy = ((Number) offsets.get(1)).intValue() + Math.round(dragY.getFloatValue() / scale);
                // The third offset value is passed back unchanged, so only x and y move.
                onConfigChange.invoke(config.withOffset(dx, dy, ((Number) offsets.get(2)).intValue(), dragged));
            }
            dragged = null;
            setDrag(0.0F, 0.0F);
            return Unit.INSTANCE;
        }, () -> {
            dragged = null;
            setDrag(0.0F, 0.0F);
            return Unit.INSTANCE;
        }, (change, amount) -> {
            if (dragged != null) {
                ((PointerChange) change).consume();
                long delta = (Long) amount;
                // amount packs an Offset into a long: the high 32 bits hold the x float's bits and
                // the low 32 bits hold the y float's bits.
                setDrag(dragX.getFloatValue() + Float.intBitsToFloat((int) (delta >> 32)),
                        dragY.getFloatValue() + Float.intBitsToFloat((int) delta));
            }
            return Unit.INSTANCE;
        });
    }

    private void setDrag(float x, float y) {
        ((SnapshotMutableState) dragX).setFloatValue(x);
        ((SnapshotMutableState) dragY).setFloatValue(y);
    }
}
