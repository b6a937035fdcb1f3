// Stand-in for the request factory captured when a legacy text input session starts (renamed): the value, callbacks and options of the session.
package app.render;

public final class LaunchArgs {
    public final InputValue value;
    /** The platform text input service that asked for the session. */
    public final Object service;
    public final CursorCallback cursorCallback;
    public final ActionCallback actionCallback;
    public final SessionHint hint;
    public final int kind;

    public LaunchArgs(InputValue value, Object service, CursorCallback cursorCallback, ActionCallback actionCallback,
            SessionHint hint, int kind) {
        this.value = value;
        this.service = service;
        this.cursorCallback = cursorCallback;
        this.actionCallback = actionCallback;
        this.hint = hint;
        this.kind = kind;
    }
}
