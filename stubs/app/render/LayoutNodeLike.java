// Stand-in for androidx.compose.ui.node.LayoutNode (renamed): one node of the UI tree that the composition emits.
package app.render;

import java.util.ArrayList;

/**
 * Holds what the node groups set on it (measure policy, modifier, resolved locals, key hash) and
 * its children, which the composer rebuilds from the groups after each pass. Measuring, placing and
 * drawing read these fields.
 */
public class LayoutNodeLike {
    private static int nextId = 1;

    public final int id = nextId++;
    public Owner owner;
    public LayoutNodeLike parent;
    public final ArrayList<LayoutNodeLike> children = new ArrayList<>();
    public Object measurePolicy;
    public Object modifier;
    public CompositionLocal locals = CompositionLocal.EMPTY;
    public int compositeKeyHash;

    // Placement results, written by the layout pass.
    public int x;
    public int y;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "LayoutNode#" + id + "(children=" + children.size() + ", policy=" + measurePolicy + ")";
    }
}
