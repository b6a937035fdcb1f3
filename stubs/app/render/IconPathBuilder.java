// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder (renamed; also VectorPath, k01): collects the nodes of one vector path.
package app.render;

import java.util.ArrayList;

public final class IconPathBuilder {
    /** The nodes so far, in order (PathBuilder.nodes). */
    public final ArrayList<PathNode> nodes = new ArrayList<>();

    public IconPathBuilder close() {
        nodes.add(new PathNode('Z'));
        return this;
    }

    public IconPathBuilder moveTo(float x, float y) {
        nodes.add(new PathNode('M', x, y));
        return this;
    }

    public IconPathBuilder lineTo(float x, float y) {
        nodes.add(new PathNode('L', x, y));
        return this;
    }

    public IconPathBuilder lineToRelative(float dx, float dy) {
        nodes.add(new PathNode('l', dx, dy));
        return this;
    }

    public IconPathBuilder horizontalLineTo(float x) {
        nodes.add(new PathNode('H', x));
        return this;
    }

    public IconPathBuilder horizontalLineToRelative(float dx) {
        nodes.add(new PathNode('h', dx));
        return this;
    }

    public IconPathBuilder verticalLineTo(float y) {
        nodes.add(new PathNode('V', y));
        return this;
    }

    public IconPathBuilder verticalLineToRelative(float dy) {
        nodes.add(new RelativeVerticalOffset(dy));
        return this;
    }

    public IconPathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        nodes.add(new PathNode('C', x1, y1, x2, y2, x3, y3));
        return this;
    }

    public IconPathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new PathNode('c', dx1, dy1, dx2, dy2, dx3, dy3));
        return this;
    }

    public IconPathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        nodes.add(new PathNode('S', x1, y1, x2, y2));
        return this;
    }

    public IconPathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        nodes.add(new PathNode('s', dx1, dy1, dx2, dy2));
        return this;
    }
}
