package app.render;

public abstract class NodeOwners {
    public static final Scope DEFAULT_SCOPE = ScopeFactory.create();

    /**
     * Fails instead of returning null when the node has no owner attached.
     */
    public static final Owner requireOwner(LayoutNodeLike layoutNodeLike) {
        Owner owner = layoutNodeLike.owner;
        if (owner != null) {
            return owner;
        }
        throw ErrorFactory.illegalState("LayoutNode should be attached to an owner");
    }
}
