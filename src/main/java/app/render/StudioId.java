/*
 * Identity key that wraps a spec id string; equality, hash and text form all come from that id
 * alone.
 */
package app.render;

public final class StudioId implements IdentityKey {
    public final String specId;

    public StudioId(String specId) {
        this.specId = specId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioId)) {
            return false;
        }
        StudioId studioId = (StudioId) other;
        return Objects2.equal(this.specId, studioId.specId);
    }

    @Override
    public final int hashCode() {
        return this.specId.hashCode();
    }

    @Override
    public final String toString() {
        // For example, StudioId("abc") prints Studio(specId=abc).
        return "Studio(specId=" + this.specId + ")";
    }
}
