/*
 * Pairs an Origin with a DeferredJob in two public final fields.
 */
package app.render;

public final class DataPair {
    public final Origin first;
    public final DeferredJob second;

    public DataPair(Origin origin, DeferredJob deferredJob) {
        this.first = origin;
        this.second = deferredJob;
    }
}
