// Stand-in for androidx.compose.ui.focus.FocusRequesterModifierKt (renamed a): Modifier.focusRequester(requester).
package androidx.compose.ui.focus;

import app.render.Modifier;
import app.render.SearchState;

public abstract class a {
    /** Modifier.focusRequester(requester): the focusable this modifier reaches attaches itself to requester. */
    public static Modifier a(Modifier modifier, SearchState requester) {
        return modifier.then(new FocusRequesterElement(requester));
    }

    /** The element a focusable (a text field) looks for in its modifier. */
    public static final class FocusRequesterElement extends Modifier {
        public final SearchState requester;

        public FocusRequesterElement(SearchState requester) {
            this.requester = requester;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FocusRequesterElement && ((FocusRequesterElement) other).requester == requester;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(requester);
        }
    }
}
