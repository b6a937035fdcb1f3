// Stand-in for androidx.compose.ui.platform.DrawChildContainer (renamed): the ViewGroup that holds the views of graphics layers; it neither measures nor lays them out.
package app.render;

import android.content.Context;
import android.view.ViewGroup;

public class DrawView extends ViewGroup {
    public DrawView(Context context) {
        super(context);
        setClipChildren(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The children are placed by their layers, not here.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
