/*
 * A JobStateView that carries only an active flag and never has a HandlerList, because getList
 * returns null.
 */
package app.render;

public final class EmptyState implements JobStateView {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final HandlerList getList() {
        return null;
    }

    @Override
    public final String toString() {
        // The label is "Active" or "New", chosen by the flag.
        return MathUtils.appendAndClose(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
