// Stand-in for androidx.compose.foundation.gestures.ContentInViewNode.Request (renamed): a bring-into-view request,
// whose continuation resumes once the content is in view.
package app.render;

public final class PendingRequest {
    public final CancellableCont continuation;

    public PendingRequest(CancellableCont continuation) {
        this.continuation = continuation;
    }
}
