// Stand-in for androidx.compose.ui.graphics.vector.PathNode (renamed; also PathCommand, PathSegment): one command of a vector path.
package app.render;

import android.graphics.Path;

import java.util.Arrays;
import java.util.List;

/**
 * The first-commit nodes (ArcTo, RelativeMoveTo, RelativeReflectiveQuadTo,
 * RelativeVerticalOffset) subclass this; the other commands are plain PathNodes named by their
 * SVG letter (M m L l H h V v C c S s Q q T t A a Z) with their numbers.
 */
public class PathNode {
    public final boolean isCurve;
    public final boolean isQuad;
    /** The SVG letter of a plain node; 0 for a subclass. */
    public final char command;
    public final float[] args;

    /** For subclasses: a set bit of mask leaves isCurve (1) or isQuad (2) false, else it is true. */
    public PathNode(int mask) {
        this.isCurve = (mask & 1) == 0;
        this.isQuad = (mask & 2) == 0;
        this.command = 0;
        this.args = new float[0];
    }

    public PathNode(char command, float... args) {
        char lower = Character.toLowerCase(command);
        this.isCurve = lower == 'c' || lower == 's';
        this.isQuad = lower == 'q' || lower == 't';
        this.command = command;
        this.args = args;
    }

    /**
     * This equals compares only the class, command and args, so a subclass's own fields such as dx
     * take no part in it, while Compose's data-class nodes compare their values: RelativeMoveTo(1,
     * 2) and RelativeMoveTo(3, 4) differ there.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PathNode && other.getClass() == getClass() && ((PathNode) other).command == command
                && Arrays.equals(((PathNode) other).args, args);
    }

    @Override
    public int hashCode() {
        return command * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "PathNode(" + command + Arrays.toString(args) + ")";
    }

    // ---- nodes to an android Path ----

    /** The path the nodes describe, in viewport units. */
    public static Path toPath(List<? extends PathNode> nodes, Path out) {
        // Unlike Compose's List<PathNode>.toPath, which draws into a Compose Path and makes a new
        // one when none is given, this draws into the android.graphics.Path the caller passes and
        // returns that same object.
        PathState s = new PathState(out);
        for (PathNode node : nodes) {
            s.apply(node);
        }
        return out;
    }

    /** The pen while the nodes are replayed: current point, subpath start, last control point. */
    private static final class PathState {
        final Path path;
        float x;
        float y;
        float startX;
        float startY;
        float ctrlX;
        float ctrlY;
        /** 'c' after a cubic, 'q' after a quadratic, 0 otherwise (for reflections). */
        char last;

        PathState(Path path) {
            this.path = path;
        }

        void apply(PathNode node) {
            if (node instanceof RelativeMoveTo) {
                moveTo(x + ((RelativeMoveTo) node).dx, y + ((RelativeMoveTo) node).dy);
                return;
            }
            if (node instanceof RelativeVerticalOffset) {
                lineTo(x, y + ((RelativeVerticalOffset) node).dy);
                return;
            }
            if (node instanceof RelativeReflectiveQuadTo) {
                RelativeReflectiveQuadTo q = (RelativeReflectiveQuadTo) node;
                reflectiveQuadTo(x + q.dx, y + q.dy);
                return;
            }
            if (node instanceof ArcTo) {
                ArcTo a = (ArcTo) node;
                arcTo(a.horizontalEllipseRadius, a.verticalEllipseRadius, a.theta, a.isMoreThanHalf, a.isPositiveArc,
                        a.arcStartX, a.arcStartY);
                return;
            }
            float[] v = node.args;
            switch (node.command) {
                case 'M':
                    moveTo(v[0], v[1]);
                    break;
                case 'm':
                    moveTo(x + v[0], y + v[1]);
                    break;
                case 'L':
                    lineTo(v[0], v[1]);
                    break;
                case 'l':
                    lineTo(x + v[0], y + v[1]);
                    break;
                case 'H':
                    lineTo(v[0], y);
                    break;
                case 'h':
                    lineTo(x + v[0], y);
                    break;
                case 'V':
                    lineTo(x, v[0]);
                    break;
                case 'v':
                    lineTo(x, y + v[0]);
                    break;
                case 'C':
                    cubicTo(v[0], v[1], v[2], v[3], v[4], v[5]);
                    break;
                case 'c':
                    cubicTo(x + v[0], y + v[1], x + v[2], y + v[3], x + v[4], y + v[5]);
                    break;
                case 'S':
                    reflectiveCubicTo(v[0], v[1], v[2], v[3]);
                    break;
                case 's':
                    reflectiveCubicTo(x + v[0], y + v[1], x + v[2], y + v[3]);
                    break;
                case 'Q':
                    quadTo(v[0], v[1], v[2], v[3]);
                    break;
                case 'q':
                    quadTo(x + v[0], y + v[1], x + v[2], y + v[3]);
                    break;
                case 'T':
                    reflectiveQuadTo(v[0], v[1]);
                    break;
                case 't':
                    reflectiveQuadTo(x + v[0], y + v[1]);
                    break;
                case 'A':
                    arcTo(v[0], v[1], v[2], v[3] != 0, v[4] != 0, v[5], v[6]);
                    break;
                case 'a':
                    arcTo(v[0], v[1], v[2], v[3] != 0, v[4] != 0, x + v[5], y + v[6]);
                    break;
                case 'Z':
                case 'z':
                    path.close();
                    x = startX;
                    y = startY;
                    last = 0;
                    break;
                default:
                    break;
            }
        }

        void moveTo(float nx, float ny) {
            path.moveTo(nx, ny);
            x = startX = nx;
            y = startY = ny;
            last = 0;
        }

        void lineTo(float nx, float ny) {
            path.lineTo(nx, ny);
            x = nx;
            y = ny;
            last = 0;
        }

        void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            path.cubicTo(x1, y1, x2, y2, x3, y3);
            ctrlX = x2;
            ctrlY = y2;
            x = x3;
            y = y3;
            last = 'c';
        }

        void reflectiveCubicTo(float x2, float y2, float x3, float y3) {
            float x1 = last == 'c' ? 2 * x - ctrlX : x;
            float y1 = last == 'c' ? 2 * y - ctrlY : y;
            cubicTo(x1, y1, x2, y2, x3, y3);
        }

        void quadTo(float x1, float y1, float x2, float y2) {
            path.quadTo(x1, y1, x2, y2);
            ctrlX = x1;
            ctrlY = y1;
            x = x2;
            y = y2;
            last = 'q';
        }

        void reflectiveQuadTo(float x2, float y2) {
            float x1 = last == 'q' ? 2 * x - ctrlX : x;
            float y1 = last == 'q' ? 2 * y - ctrlY : y;
            quadTo(x1, y1, x2, y2);
        }

        void arcTo(float rx, float ry, float theta, boolean large, boolean sweepPositive, float x1, float y1) {
            drawArc(path, x, y, x1, y1, Math.abs(rx), Math.abs(ry), theta, large, sweepPositive);
            x = x1;
            y = y1;
            last = 0;
        }
    }

    /** An SVG elliptical arc from (x0, y0) to (x1, y1) as cubic Béziers. */
    static void drawArc(Path p, float x0, float y0, float x1, float y1, float a, float b, float theta,
            boolean isMoreThanHalf, boolean isPositiveArc) {
        if (a == 0 || b == 0) {
            p.lineTo(x1, y1);
            return;
        }
        double thetaD = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaD);
        double sinTheta = Math.sin(thetaD);
        // Endpoints in the ellipse's own axes, scaled to a unit circle.
        double x0p = (x0 * cosTheta + y0 * sinTheta) / a;
        double y0p = (-x0 * sinTheta + y0 * cosTheta) / b;
        double x1p = (x1 * cosTheta + y1 * sinTheta) / a;
        double y1p = (-x1 * sinTheta + y1 * cosTheta) / b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2;
        double ym = (y0p + y1p) / 2;
        double dsq = dx * dx + dy * dy;
        if (dsq == 0.0) {
            return;
        }
        double disc = 1.0 / dsq - 1.0 / 4.0;
        if (disc < 0.0) {
            // The radii are too small to reach: grow them just enough.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            drawArc(p, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = s * dx;
        double sdy = s * dy;
        double cx;
        double cy;
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta0 = Math.atan2(y0p - cy, x0p - cx);
        double eta1 = Math.atan2(y1p - cy, x1p - cx);
        double sweep = eta1 - eta0;
        if (isPositiveArc != (sweep >= 0)) {
            sweep += sweep > 0 ? -2 * Math.PI : 2 * Math.PI;
        }
        cx *= a;
        cy *= b;
        double tcx = cx;
        cx = cx * cosTheta - cy * sinTheta;
        cy = tcx * sinTheta + cy * cosTheta;
        arcToBezier(p, cx, cy, a, b, x0, y0, thetaD, eta0, sweep);
    }

    private static void arcToBezier(Path p, double cx, double cy, double a, double b, double e1x, double e1y,
            double theta, double start, double sweep) {
        int segments = (int) Math.ceil(Math.abs(sweep * 4 / Math.PI));
        double eta1 = start;
        double cosTheta = Math.cos(theta);
        double sinTheta = Math.sin(theta);
        double cosEta1 = Math.cos(eta1);
        double sinEta1 = Math.sin(eta1);
        double ep1x = -a * cosTheta * sinEta1 - b * sinTheta * cosEta1;
        double ep1y = -a * sinTheta * sinEta1 + b * cosTheta * cosEta1;
        double perSegment = sweep / segments;
        for (int i = 0; i < segments; i++) {
            double eta2 = eta1 + perSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = cx + a * cosTheta * cosEta2 - b * sinTheta * sinEta2;
            double e2y = cy + a * sinTheta * cosEta2 + b * cosTheta * sinEta2;
            double ep2x = -a * cosTheta * sinEta2 - b * sinTheta * cosEta2;
            double ep2y = -a * sinTheta * sinEta2 + b * cosTheta * cosEta2;
            double tanDiff2 = Math.tan((eta2 - eta1) / 2);
            double alpha = Math.sin(eta2 - eta1) * (Math.sqrt(4 + 3 * tanDiff2 * tanDiff2) - 1) / 3;
            p.cubicTo((float) (e1x + alpha * ep1x), (float) (e1y + alpha * ep1y), (float) (e2x - alpha * ep2x),
                    (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            eta1 = eta2;
            e1x = e2x;
            e1y = e2y;
            ep1x = ep2x;
            ep1y = ep2y;
        }
    }
}
