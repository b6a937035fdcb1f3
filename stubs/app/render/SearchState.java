// Stand-in for androidx.compose.ui.focus.FocusRequester (renamed SearchState where the search screen keeps one): asks the field it is attached to for focus.
package app.render;

/** The focusable content the requester is attached to registers itself as the target. */
public final class SearchState {
    /** Called by requestFocus; set by the focusable (a text field) whose modifier holds this requester. */
    public kotlin.jvm.functions.Function0 target;
    private boolean pending;

    /** FocusRequester.requestFocus(): focuses the target now, or as soon as one is attached. */
    public void requestFocus() {
        if (target != null) {
            pending = false;
            target.invoke();
        } else {
            pending = true;
        }
    }

    /** Attaches the focusable; a request made before it came is served now. */
    public void attach(kotlin.jvm.functions.Function0 focus) {
        target = focus;
        if (pending && focus != null) {
            pending = false;
            focus.invoke();
        }
    }
}
