// Stand-in for androidx.compose.runtime.Anchor (renamed): a group's place in the slot table, invalid once the group is removed.
package app.render;

public final class GroupAnchor {
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }

    public boolean isValid() {
        return location != Integer.MIN_VALUE;
    }

    /** The group was removed. */
    public void invalidate() {
        location = Integer.MIN_VALUE;
    }
}
