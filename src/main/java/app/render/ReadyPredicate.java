/*
 * Reports readiness as whether the owner's layout node is attached. The stored source plays no
 * part in isReady.
 */
package app.render;

public final class ReadyPredicate implements Ready {
    public PointerInputSource source;
    public final NodeOwner owner;

    public ReadyPredicate(PointerInputSource source, NodeOwner owner) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final boolean isReady() {
        return this.owner.layoutNode().isAttached();
    }
}
