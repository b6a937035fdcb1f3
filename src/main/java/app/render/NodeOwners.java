/*
 * Supplies a unit-density default scope and an owner lookup for layout nodes that fails with an
 * illegal-state error when no owner is attached.
 */
package app.render;

public abstract class NodeOwners {
    public static final Density DEFAULT_SCOPE = new DensityImpl(1.0F, 1.0F);

    public static final Owner requireOwner(LayoutNodeLike layoutNodeLike) {
        Owner owner = layoutNodeLike.owner;
        if (owner != null) {
            return owner;
        }
        throw ErrorFactory.illegalState("LayoutNode should be attached to an owner");
    }
}
