// Stand-in for androidx.compose.ui.platform.ComposeView / AndroidComposeView (renamed): the one View that owns a composition.
package app.render;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/**
 * Composes its content when attached to a window, with the host locals (context, configuration,
 * density, layout direction, lifecycle owner, view) provided at the root. Invalidated scopes are
 * recomposed on the main looper, then the view lays out and draws again. It holds the root node
 * of the emitted tree; measuring and drawing the nodes is done by the layout code that reads it.
 */
public class ComposeView extends ViewGroup implements Owner {
    public final LayoutNodeLike root = new LayoutNodeLike();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable recomposeTask = this::recomposeNow;
    private final Runnable writeObserver = this::onStateWritten;
    private Function2 content;
    private Composer composer;
    private boolean recomposePosted;

    public ComposeView(Context context) {
        super(context);
        root.owner = this;
        setWillNotDraw(false);
    }

    /** Sets the content; composes it now when attached, else on attach. */
    public void setContent(Function2 content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    public Composer getComposer() {
        return composer;
    }

    /** The locals the host provides at the root of the composition. */
    private CompositionLocal hostLocals() {
        Context context = getContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Density density = new DensityImpl(metrics.density, configuration.fontScale);
        LayoutDirection direction = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        return CompositionLocal.EMPTY.plus(
                CompositionLocals.localContext.provides(context),
                CompositionLocals.localConfiguration.provides(configuration),
                CompositionLocals.Density.provides(density),
                CompositionLocals.LayoutDirection.provides(direction),
                CompositionLocals.localLifecycleOwner.provides(context),
                CompositionLocals.localView.provides(this));
    }

    private void compose() {
        if (content == null) {
            return;
        }
        if (composer == null) {
            composer = new Composer(root, hostLocals());
            composer.saveKey = getContext().getClass().getName();
            composer.onInvalidate = this::scheduleRecompose;
        }
        composer.composeRoot(content);
        if (composer.hasInvalidations()) {
            scheduleRecompose();
        }
        requestLayout();
        invalidate();
    }

    private void scheduleRecompose() {
        if (!recomposePosted) {
            recomposePosted = true;
            handler.post(recomposeTask);
        }
    }

    private void recomposeNow() {
        recomposePosted = false;
        if (composer == null) {
            return;
        }
        composer.recompose();
        requestLayout();
        invalidate();
    }

    private void onStateWritten() {
        // A state read while measuring or drawing may have changed: lay out and draw again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StateObjectBase.writeObservers.add(writeObserver);
        if (composer == null) {
            compose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StateObjectBase.writeObservers.remove(writeObserver);
        handler.removeCallbacks(recomposeTask);
        recomposePosted = false;
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }

    /** The host's constraints from a MeasureSpec pair: exact, at most, or unbounded. */
    private static long constraintsOf(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        int wMode = MeasureSpec.getMode(widthSpec);
        int hMode = MeasureSpec.getMode(heightSpec);
        return Constraints.of(wMode == MeasureSpec.EXACTLY ? w : 0, wMode == MeasureSpec.UNSPECIFIED ? Constraints.INFINITY : w,
                hMode == MeasureSpec.EXACTLY ? h : 0, hMode == MeasureSpec.UNSPECIFIED ? Constraints.INFINITY : h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (composer != null && composer.hasInvalidations()) {
            handler.removeCallbacks(recomposeTask);
            recomposePosted = false;
            composer.recompose();
        }
        Placeable measured = root.measure(constraintsOf(widthMeasureSpec, heightMeasureSpec));
        int width = resolveSize(measured.width, widthMeasureSpec);
        int height = resolveSize(measured.height, heightMeasureSpec);
        // Dialogs cover the whole View.
        overlays.clear();
        root.collectOverlays(overlays);
        for (LayoutNodeLike overlay : overlays) {
            overlay.measure(Constraints.fixed(width, height));
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        root.place(0, 0);
        root.dispatchPositioned(0.0F, 0.0F);
        for (LayoutNodeLike overlay : overlays) {
            overlay.place(0, 0);
            overlay.dispatchPositioned(0.0F, 0.0F);
        }
        // Child Views (embedded platform views) sit at the top left, at their measured size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        root.draw(canvas);
        for (LayoutNodeLike overlay : overlays) {
            overlay.draw(canvas);
        }
    }

    /** The View scrolled inside its window: the positioned elements hear where they are now. */
    public void updatePositionCacheAndDispatch() {
        root.dispatchPositioned(0.0F, 0.0F);
        for (LayoutNodeLike overlay : overlays) {
            overlay.dispatchPositioned(0.0F, 0.0F);
        }
    }

    /** The dialog nodes, outermost first, as the last measure found them. */
    private final java.util.ArrayList<LayoutNodeLike> overlays = new java.util.ArrayList<>();

    // ---- touches: the pointer elements hit at the down get the whole gesture, innermost first ----

    private final java.util.ArrayList<LayoutNodeLike.HitTarget> touchTargets = new java.util.ArrayList<>();
    private PointerEvent.Gesture gesture;

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        int action = event.getActionMasked();
        float px = event.getX();
        float py = event.getY();
        int type;
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            touchTargets.clear();
            // The topmost dialog, when one shows, takes every touch (it is modal).
            if (overlays.isEmpty()) {
                root.hitTest(px, py, 0.0F, 0.0F, touchTargets);
            } else {
                overlays.get(overlays.size() - 1).hitTest(px, py, 0.0F, 0.0F, touchTargets);
            }
            gesture = new PointerEvent.Gesture(android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop());
            type = PointerEvent.DOWN;
        } else if (action == android.view.MotionEvent.ACTION_MOVE) {
            type = PointerEvent.MOVE;
        } else if (action == android.view.MotionEvent.ACTION_UP) {
            type = PointerEvent.UP;
        } else if (action == android.view.MotionEvent.ACTION_CANCEL) {
            type = PointerEvent.CANCEL;
        } else {
            return true;
        }
        if (gesture == null) {
            return false;
        }
        java.util.ArrayList<LayoutNodeLike.HitTarget> targets = new java.util.ArrayList<>(touchTargets);
        for (int i = targets.size() - 1; i >= 0; i--) {
            LayoutNodeLike.HitTarget target = targets.get(i);
            PointerEvent pointerEvent = new PointerEvent(type, px - target.originX, py - target.originY,
                    event.getEventTime(), gesture);
            if (type == PointerEvent.CANCEL) {
                target.element.onCancel();
            } else {
                target.element.onPointerEvent(pointerEvent, target.wrapper.width, target.wrapper.height);
            }
        }
        if (type == PointerEvent.UP || type == PointerEvent.CANCEL) {
            touchTargets.clear();
            gesture = null;
        }
        return !targets.isEmpty() || type != PointerEvent.DOWN;
    }

    // ---- text input: the focused text field's session answers the input method ----

    /** The text field that has the input focus, or null; set by the field (TextFieldSession.focus). */
    public TextInputHost textInput;

    @Override
    public boolean onCheckIsTextEditor() {
        return textInput != null;
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo outAttrs) {
        return textInput != null ? textInput.createInputConnection(this, outAttrs) : null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onNodeChanged(LayoutNodeLike node) {
        requestLayout();
        invalidate();
    }
}
