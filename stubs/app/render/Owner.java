// Stand-in for androidx.compose.ui.node.Owner (renamed): the host view a node tree is attached to.
package app.render;

import android.view.View;

public interface Owner {
    View getView();

    /** Something set on node changed: the owner measures and draws again. */
    void onNodeChanged(LayoutNodeLike node);
}
