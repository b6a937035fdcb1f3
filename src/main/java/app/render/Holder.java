/*
 * Wraps a single Source and exposes it unchanged through a final delegate field.
 */
package app.render;

public final class Holder {
    public final Source delegate;

    public Holder(Source source) {
        this.delegate = source;
    }
}
