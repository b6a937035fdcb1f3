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

    // Whole shapes, for the plain placeholder icons (VectorIconBuilder.placeholder).

    /** A closed circle, drawn clockwise (counter-clockwise when reverse, to cut a hole). */
    public IconPathBuilder circle(float cx, float cy, float r, boolean reverse) {
        float sweep = reverse ? 0.0F : 1.0F;
        nodes.add(new PathNode('M', cx - r, cy));
        nodes.add(new PathNode('A', r, r, 0.0F, 0.0F, sweep, cx + r, cy));
        nodes.add(new PathNode('A', r, r, 0.0F, 0.0F, sweep, cx - r, cy));
        return close();
    }

    /** A ring: a circle of radius outer with a hole of radius inner. */
    public IconPathBuilder ring(float cx, float cy, float outer, float inner) {
        circle(cx, cy, outer, false);
        return circle(cx, cy, inner, true);
    }

    /** A closed rectangle. */
    public IconPathBuilder rect(float left, float top, float right, float bottom) {
        moveTo(left, top);
        lineTo(right, top);
        lineTo(right, bottom);
        lineTo(left, bottom);
        return close();
    }

    /** A closed regular polygon of sides corners on a circle of radius r, the first at startDegrees (0 = right, 90 = down). */
    public IconPathBuilder polygon(float cx, float cy, float r, int sides, float startDegrees) {
        for (int i = 0; i < sides; i++) {
            double angle = Math.toRadians(startDegrees + 360.0 * i / sides);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                moveTo(x, y);
            } else {
                lineTo(x, y);
            }
        }
        return close();
    }

    /** A closed star of points points, outer radius r and inner radius inner, the first point up. */
    public IconPathBuilder star(float cx, float cy, float r, float inner, int points) {
        for (int i = 0; i < points * 2; i++) {
            double angle = Math.toRadians(-90.0 + 180.0 * i / points);
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                moveTo(x, y);
            } else {
                lineTo(x, y);
            }
        }
        return close();
    }
}
