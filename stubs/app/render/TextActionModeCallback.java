// Stand-in for androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback (renamed): the text toolbar's menu and its bounds.
package app.render;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public interface TextActionModeCallback {
    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode();

    /** Fills outRect with the bounds (in the view's coordinates) the floating toolbar must keep clear of. */
    void onGetContentRect(Rect outRect);
}
