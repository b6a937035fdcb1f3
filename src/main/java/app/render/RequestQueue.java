/*
 * Settles queued requests as a batch: it cancels every continuation with one exception, or resumes
 * each with Unit and then clears the vector.
 */
package app.render;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final ItemVector requests;

    public RequestQueue(int i) {
        // Selector 1 uses QueuedNode slots and any other value uses PendingRequest, with 16 slots
        // to start.
        if (i != 1) {
            this.requests = new ItemVector(new PendingRequest[16]);
        } else {
            this.requests = new ItemVector(new QueuedNode[16]);
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        ItemVector requests = this.requests;
        // Continuations are copied out before any is cancelled. Afterwards the vector must already
        // be empty, or Checks.fail is called.
        CancellableCont[] continuations = new CancellableCont[requests.size];
        int i = 0;
        for (int i2 = 0; i2 < continuations.length; i2++) {
            continuations[i2] = ((PendingRequest) requests.content[i2]).continuation;
        }
        while (i < continuations.length) {
            continuations[i].cancel(cancellationException);
            i++;
        }
        if (requests.size != 0) {
            Checks.fail("uncancelled requests present");
        }
    }

    public void dispatchAll() {
        ItemVector requests = this.requests;
        IntRange range = MathUtils2.until(0, requests.size);
        int i = range.first;
        int i2 = range.last;
        // Resumes from range.first through range.last inclusive in vector order, then clears all
        // entries at once.
        if (i <= i2) {
            while (true) {
                ((PendingRequest) requests.content[i]).continuation.resume(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.clear();
    }
}
