/*
 * Holds the state of a text field's selection gestures. Observable MutableState holders track
 * visibility, handles, toolbar, cursor, highlight and the selection range, while plain fields hold
 * the current layout, text and source. The constructor seeds an editing buffer with empty text and
 * a zero range, sets every Boolean holder to false except touchMode, and builds three
 * StateUpdateLambda callbacks over this object. The accessors cast the holder values, and the two
 * setters replace the selection spans with new TextSpan objects.
 */
package app.render;

import android.graphics.Paint;

/**
 * Holds selection and gesture state for a text field. The MutableState holders are created once
 * and only their values change.
 */
public final class GestureState {

    public InputSession textLayout;

    public LayoutHandle touchTarget;

    public AnnotatedText shape;

    public TextSource dataSource;

    public final RestartScope scope;

    public final SelectionToolbar selectionHandle;

    /**
     * A PathSink whose current value and EditingBuffer both start from empty text and a zero
     * selection.
     */
    public final PathSink density;

    public final MutableState visibleFlag;

    public final MutableState canvasSize;

    public final MutableState selectionBounds;

    public final MutableState selectionMode;

    public final MutableState toolbarShown;

    public final MutableState startHandleShown;

    public final MutableState endHandleShown;

    public final MutableState cursorShown;

    /**
     * A plain field rather than a state holder; it starts true.
     */
    public boolean layoutStale;

    public final MutableState touchMode;

    /**
     * An ActionRunner bound to the same toolbar passed to the constructor.
     */
    public final ActionRunner gestureConfig;

    public final MutableState highlightOn;

    public final MutableState autofilled;

    public UnaryFunction valueListener;

    /**
     * Three callbacks over this state, told apart by the ints 1, 2 and 3.
     */
    public final StateUpdateLambda firstUpdate;

    public final StateUpdateLambda secondUpdate;

    public final StateUpdateLambda thirdUpdate;

    public final Paint highlightState;

    /**
     * Holds a packed Color2 value, not an ARGB int; it starts as Color2.UNSPECIFIED.
     */
    public long highlightColor;

    public final MutableState selectionEnd;

    public final MutableState selectionStart;

    public GestureState(TextSource initialSource, RestartScope scope, SelectionToolbar toolbar) {
        this.dataSource = initialSource;
        this.scope = scope;
        this.selectionHandle = toolbar;
        PathSink ps2 = new PathSink();
        AnnotatedText emptyText;
        long zeroRange;
        // The same zero range seeds both selection spans at the end of the constructor, and the
        // buffer takes initialValue's selection.
        InputValue initialValue = new InputValue(emptyText = AnnotatedUtils.EMPTY, zeroRange = TextSpan.ZERO, null);
        ps2.currentValue = initialValue;
        ps2.buffer = new EditingBuffer(emptyText, initialValue.selection);

        this.density = ps2;

        Boolean falseValue = Boolean.FALSE;
        this.visibleFlag = StateFactory.mutableState(falseValue);
        this.canvasSize = StateFactory.mutableState(new DpValue(0.0F));
        this.selectionBounds = StateFactory.mutableState(null);
        this.selectionMode = StateFactory.mutableState(SelectionMode.None);
        this.toolbarShown = StateFactory.mutableState(falseValue);
        this.startHandleShown = StateFactory.mutableState(falseValue);
        this.endHandleShown = StateFactory.mutableState(falseValue);
        this.cursorShown = StateFactory.mutableState(falseValue);

        this.layoutStale = true;
        this.touchMode = StateFactory.mutableState(Boolean.TRUE);
        final ActionRunner runner = new ActionRunner();
        runner.toolbar = toolbar;
        this.gestureConfig = runner;

        this.highlightOn = StateFactory.mutableState(falseValue);
        this.autofilled = StateFactory.mutableState(falseValue);
        // The default listener; the field is not final, so it can be replaced.
        this.valueListener = new SharedLambda(21);

        this.firstUpdate = new StateUpdateLambda(this, 1);
        this.secondUpdate = new StateUpdateLambda(this, 2);
        this.thirdUpdate = new StateUpdateLambda(this, 3);

        this.highlightState = new Paint();
        this.highlightColor = Color2.UNSPECIFIED;

        this.selectionEnd = StateFactory.mutableState(new TextSpan(zeroRange));
        this.selectionStart = StateFactory.mutableState(new TextSpan(zeroRange));
    }

    public final SelectionMode getSelectionMode() {
        return (SelectionMode) this.selectionMode.getValue();
    }

    /**
     * Unboxes visibleFlag's value, which throws if the holder holds null.
     */
    public final boolean isActive() {
        return (Boolean) this.visibleFlag.getValue();
    }

    /**
     * Returns the target only while it reports isAttached, so a detached layout reads as null.
     */
    public final LayoutHandle getTouchTarget() {
        LayoutHandle target = this.touchTarget;
        if (target != null && target.isAttached()) {
            return target;
        }
        return null;
    }

    public final LayoutResultHolder getSelectionBounds() {
        return (LayoutResultHolder) this.selectionBounds.getValue();
    }

    /**
     * Wraps the packed long in a new TextSpan before storing it in the holder.
     */
    public final void setSelectionStart(long value) {
        TextSpan span = new TextSpan(value);
        this.selectionStart.setValue(span);
    }

    public final void setSelectionEnd(long value) {
        TextSpan span = new TextSpan(value);
        this.selectionEnd.setValue(span);
    }
}
