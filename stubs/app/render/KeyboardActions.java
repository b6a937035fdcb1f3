// Stand-in for androidx.compose.foundation.text.KeyboardActions (renamed): what the keyboard's editor action buttons do.
package app.render;

import android.view.inputmethod.EditorInfo;

import kotlin.jvm.functions.Function1;

/** Each action is a Function1 of the KeyboardActionScope (unused here); null leaves the default behaviour. */
public final class KeyboardActions {
    public static final KeyboardActions Default = new KeyboardActions(null, null, null, null, null, null);

    public final Function1 onDone;
    public final Function1 onGo;
    public final Function1 onNext;
    public final Function1 onPrevious;
    public final Function1 onSearch;
    public final Function1 onSend;

    public KeyboardActions(Function1 onDone, Function1 onGo, Function1 onNext, Function1 onPrevious, Function1 onSearch,
            Function1 onSend) {
        this.onDone = onDone;
        this.onGo = onGo;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSearch = onSearch;
        this.onSend = onSend;
    }

    /** Runs the action for an EditorInfo action code; false when none is set (the default runs then). */
    public boolean run(int actionCode) {
        Function1 action;
        switch (actionCode) {
            case EditorInfo.IME_ACTION_DONE:
                action = onDone;
                break;
            case EditorInfo.IME_ACTION_GO:
                action = onGo;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                action = onNext;
                break;
            case EditorInfo.IME_ACTION_PREVIOUS:
                action = onPrevious;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                action = onSearch;
                break;
            case EditorInfo.IME_ACTION_SEND:
                action = onSend;
                break;
            default:
                action = null;
                break;
        }
        if (action == null) {
            return false;
        }
        action.invoke(this);
        return true;
    }
}
