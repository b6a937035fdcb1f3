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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        root.width = width;
        root.height = height;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Child Views (embedded platform views) sit at the top left, at their measured size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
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
