package app.render;

import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import kotlin.Unit;

/**
 * drawWithContent block of the live preview (kind 2): draws the preview, then a rounded outline
 * around the selected text or app so the user sees what a drag or the nudge arrows will move.
 */
public final class PreviewOverlayDraw implements ComposableContent {
    private final State itemsState;
    private final State selectedState;
    private final int kind;

    public PreviewOverlayDraw(State itemsState, State selectedState, int kind) {
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        scope.drawContent();
        Object selected = selectedState.getValue();
        for (KeyValue item : (List<KeyValue>) itemsState.getValue()) {
            if (item.first.equals(selected)) {
                float pad = 6.0F * scope.getDensity();
                RectF bounds = (RectF) item.second;
                RectF outline = new RectF(bounds.left - pad, bounds.top - pad, bounds.right + pad, bounds.bottom + pad);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.0F * scope.getDensity());
                paint.setColor(0xE6FFFFFF);
                scope.canvas.drawRoundRect(outline, pad, pad, paint);
            }
        }
        return Unit.INSTANCE;
    }
}
