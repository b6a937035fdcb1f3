// Stand-in for androidx.compose.ui.platform.PlatformTextInputModifierNode (renamed): the focused text field's node, which runs its input sessions.
package app.render;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class InputModifierNode {
    public final View view;
    /** The node is in the tree; sessions are launched only then. */
    public boolean attached;
    /** LocalSoftwareKeyboardController as the node reads it. */
    public KeyboardHandleNode keyboard;
    private CoroutineScope scope;

    public InputModifierNode(View view) {
        this.view = view;
        this.keyboard = new KeyboardHandleNode(view);
    }

    /** The node's scope on the main thread, cancelled when the node leaves the tree. */
    public CoroutineScope coroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }
}
