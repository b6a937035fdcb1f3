/*
 * Transformer that delegates creation and wraps each result in a ResultWrapper. Equality depends
 * only on the delegate, and the hash mixes the delegate with a fixed restart-policy term and a
 * zero term.
 */
package app.render;

public final class TransformFactory implements Transformer {
    public final Creator delegate;

    public TransformFactory(Creator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Output create(Input input) {
        return new ResultWrapper(this.delegate.create(input));
    }

    @Override
    public final boolean equals(Object obj) {
        // Two factories are equal when their delegates are equal, whatever the identity of the
        // wrappers.
        return (obj instanceof TransformFactory) && ((TransformFactory) obj).delegate.equals(this.delegate);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.delegate.hashCode() * 31;
        int result = (RestartPolicy.Restart.hashCode() + hashCode) * 31;
        return Long.hashCode(0L) + result;
    }
}
