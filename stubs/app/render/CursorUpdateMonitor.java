// Stand-in for androidx.compose.ui.text.input.CursorAnchorInfoController (renamed): sends the input method the cursor and bounds of the field.
package app.render;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

/** Every field is read and written under lock. */
public final class CursorUpdateMonitor {
    public final Object lock = new Object();
    public final InputMethodBridge bridge;
    public InputValue value;
    public ResultListener resultListener;
    public InputOptions inputOptions;
    public FloatRect innerBounds;
    public FloatRect decorationBounds;
    /** The input method asked for one update as soon as possible. */
    public boolean immediateRequested;
    /** The input method asked for an update on every change. */
    public boolean monitoring;

    public CursorUpdateMonitor(InputMethodBridge bridge) {
        this.bridge = bridge;
    }

    /** Sends the selection, the composition and the editor bounds; nothing until a value is known. */
    public void sendUpdate() {
        if (value == null) {
            return;
        }
        CursorAnchorInfo.Builder builder = new CursorAnchorInfo.Builder();
        builder.setMatrix(new Matrix());
        builder.setSelectionRange(SelectionRange.min(value.selection), SelectionRange.max(value.selection));
        if (value.composition != null) {
            int start = SelectionRange.min(value.composition.packedValue);
            int end = SelectionRange.max(value.composition.packedValue);
            String text = value.text.text;
            if (start >= 0 && end <= text.length()) {
                builder.setComposingText(start, text.subSequence(start, end));
            }
        }
        if (innerBounds != null && decorationBounds != null) {
            builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder()
                    .setEditorBounds(new RectF(innerBounds.left, innerBounds.top, innerBounds.right, innerBounds.bottom))
                    .setHandwritingBounds(new RectF(decorationBounds.left, decorationBounds.top, decorationBounds.right,
                            decorationBounds.bottom))
                    .build());
        }
        bridge.inputMethodManager().updateCursorAnchorInfo(bridge.view, builder.build());
        immediateRequested = false;
    }
}
