// Stand-in for the session block of a legacy text input session (renamed; a suspend Function2): opens the input request and keeps it until cancelled.
package app.render;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class SessionCallback implements Function2<Object, Object, Object> {
    /** Null for a session with no request (stopInput). */
    public final LaunchArgs args;
    /** The platform text input service the session belongs to. */
    public final Object service;
    public final InputModifierNode node;
    public final int kind;
    /** The request while the session runs. */
    public InputSessionHost request;

    public SessionCallback(LaunchArgs args, Object service, InputModifierNode node, Continuation completion, int kind) {
        this.args = args;
        this.service = service;
        this.node = node;
        this.kind = kind;
    }

    /**
     * Called with the session and the continuation: the request becomes the adapter's session node (none for a
     * session with no request), then it suspends until the session's job is cancelled.
     */
    @Override
    public Object invoke(Object session, Object continuation) {
        request = args != null ? new InputSessionHost(node.view, args.value) : null;
        if (service instanceof TextInputServiceAdapter) {
            ((TextInputServiceAdapter) service).sessionNode = request;
        }
        return DelayKt.awaitCancellation((Continuation) continuation);
    }
}
