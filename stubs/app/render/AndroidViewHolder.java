// Stand-in for androidx.compose.ui.viewinterop.AndroidViewHolder (renamed): the View group that hosts an embedded platform View in a layout.
package app.render;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidViewHolder extends FrameLayout {
    public AndroidViewHolder(Context context) {
        super(context);
    }

    /** The composition's layout direction, handed to the hosted View. */
    public void setParentLayoutDirection(LayoutDirection layoutDirection) {
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
