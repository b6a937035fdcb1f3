// Stand-in for the owner of Compose's floating text toolbar (renamed): the View it starts the ActionMode on, and the mode it shows.
package app.render;

import android.view.ActionMode;
import android.view.View;

public final class TextToolbarHost {
    public final View view;
    /** The floating ActionMode last shown for this host, or null. */
    public ActionMode actionMode;

    public TextToolbarHost(View view) {
        this.view = view;
    }
}
