// Stand-in for androidx.compose.ui.platform.actionmodecallback.FloatingTextActionModeCallback (renamed): a floating ActionMode's callback.
package app.render;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class FloatingActionModeCallback extends ActionMode.Callback2 {
    private final TextActionModeCallback callback;

    public FloatingActionModeCallback(TextActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.callback.onDestroyActionMode();
    }

    /** The toolbar floats next to the bounds the callback gives. */
    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        this.callback.onGetContentRect(outRect);
    }
}
