// Stand-in for androidx.compose.ui.node.LayoutNode.NoIntrinsicsMeasurePolicy (renamed): a measure policy whose intrinsics fail with its message.
package app.render;

import java.util.List;

public abstract class BaseMeasurePolicy implements MeasurePolicy {
    public final String error;

    public BaseMeasurePolicy(String error) {
        this.error = error;
    }

    public int minIntrinsicWidth(List measurables, int height) {
        throw new IllegalStateException(error);
    }

    public int minIntrinsicHeight(List measurables, int width) {
        throw new IllegalStateException(error);
    }

    public int maxIntrinsicWidth(List measurables, int height) {
        throw new IllegalStateException(error);
    }

    public int maxIntrinsicHeight(List measurables, int width) {
        throw new IllegalStateException(error);
    }
}
