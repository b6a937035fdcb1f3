/*
 * Holds one scroll-capture candidate: its node, its depth, its viewport bounds in window
 * coordinates and its layout coordinates. All four are set once in the constructor, toString
 * prints all four, and equality is by identity.
 */
package app.render;

public final class ScrollCaptureCandidate {
    public final CaptureNode node;
    public final int depth;
    public final BoundsRect viewportBoundsInWindow;
    public final LayoutCoordinates coordinates;

    public ScrollCaptureCandidate(CaptureNode captureNode, int i, BoundsRect boundsRect, LayoutCoordinates layoutCoordinates) {
        this.node = captureNode;
        this.depth = i;
        this.viewportBoundsInWindow = boundsRect;
        this.coordinates = layoutCoordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
