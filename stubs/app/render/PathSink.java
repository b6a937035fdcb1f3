// Stand-in for a renamed, R8-merged class. Kind 1 (new PathSink(1)) is the app's path recorder: SettingsHelper.parsePath
// and ComponentRenderer emit moveTo/lineTo/cubicTo/close and shapes into it, CanvasRenderer.buildPath replays commands
// with coordinates. The (glyphs, charts) form is the knit chart set ChartLoader caches. The (IndexedStore) form is
// WorkManager's StartStopTokens (GreedyScheduler): run tokens per work generation, kept in a kind-3 IndexedStore. The no-argument
// form is Compose text's EditProcessor (GestureState): a field's current value and its editing buffer.
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PathSink {
    /** Quarter-ellipse handle length as a fraction of the radius: 4/3·tan(π/8). */
    private static final float KAPPA = 0.5522848F;

    /** 'M', 'L', 'C' or 'Z', one per segment. */
    public final ArrayList<Character> commands = new ArrayList<>();
    /** M and L take 2 coordinates, C takes 6, Z none. */
    public final ArrayList<Float> coordinates = new ArrayList<>();
    /** The same list as coordinates, under the name ComponentRenderer uses. */
    public final ArrayList<Float> values = coordinates;

    /** Chart set: chart.json "font" (glyph name → rows). */
    public final Map glyphs;
    /** Chart set: chart.json "motifs" (pattern key → rows). */
    public final Map charts;
    /** Run tokens: the kind-3 store of the StartStopTokens form; null otherwise. */
    public final IndexedStore tokens;

    /** EditProcessor form (a text field's state): the value last shown, and the buffer edits are applied to. */
    public InputValue currentValue;
    public EditingBuffer buffer;

    /** EditProcessor form; the text field state sets currentValue and buffer. */
    public PathSink() {
        this.glyphs = null;
        this.charts = null;
        this.tokens = null;
    }

    /** A path recorder; every caller passes kind 1. */
    public PathSink(int kind) {
        this.glyphs = null;
        this.charts = null;
        this.tokens = null;
    }

    /** The knit chart set. */
    public PathSink(Map glyphs, Map charts) {
        this.glyphs = glyphs;
        this.charts = charts;
        this.tokens = null;
    }

    /** StartStopTokens over a kind-3 IndexedStore. */
    public PathSink(IndexedStore tokens) {
        this.glyphs = null;
        this.charts = null;
        this.tokens = tokens;
    }

    /** StartStopTokens: whether a run token is held for id. */
    public boolean contains(WorkGenerationalId id) {
        synchronized (this.tokens) {
            return this.tokens.contains(id);
        }
    }

    /** StartStopTokens: the run token for id, made on first use. */
    public WorkRun createFor(WorkGenerationalId id) {
        synchronized (this.tokens) {
            return this.tokens.tokenFor(id);
        }
    }

    /** StartStopTokens: removes and gives the run token for id, or null. */
    public WorkRun removeFor(WorkGenerationalId id) {
        synchronized (this.tokens) {
            return this.tokens.remove(id);
        }
    }

    /** StartStopTokens: removes and gives the run tokens of every generation of workSpecId. */
    public List<WorkRun> removeAllFor(String workSpecId) {
        synchronized (this.tokens) {
            return this.tokens.removeAll(workSpecId);
        }
    }

    private void add(char command, float... coords) {
        commands.add(command);
        for (float c : coords) {
            coordinates.add(c);
        }
    }

    public void moveTo(float x, float y) {
        add('M', x, y);
    }

    public void lineTo(float x, float y) {
        add('L', x, y);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    public void close() {
        add('Z');
    }

    /**
     * Elliptical arc around (centerX, centerY), angles in degrees clockwise from the x axis (y down), as in
     * android.graphics.Path.arcTo. forceMoveTo starts a new contour at the arc start; otherwise a line joins the
     * current point to it (a move when the path is still empty).
     */
    public void arcTo(float centerX, float centerY, float radiusX, float radiusY, float startAngle, float sweepAngle, boolean forceMoveTo) {
        double start = Math.toRadians(startAngle);
        float startX = (float) (centerX + radiusX * Math.cos(start));
        float startY = (float) (centerY + radiusY * Math.sin(start));
        if (forceMoveTo || commands.isEmpty()) {
            moveTo(startX, startY);
        } else {
            lineTo(startX, startY);
        }
        double sweep = Math.toRadians(sweepAngle);
        int segments = Math.max(1, (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2) - 1e-6));
        double step = sweep / segments;
        double handle = 4.0 / 3.0 * Math.tan(step / 4.0);
        double angle = start;
        for (int i = 0; i < segments; i++) {
            double next = angle + step;
            double cos1 = Math.cos(angle);
            double sin1 = Math.sin(angle);
            double cos2 = Math.cos(next);
            double sin2 = Math.sin(next);
            cubicTo((float) (centerX + radiusX * (cos1 - handle * sin1)), (float) (centerY + radiusY * (sin1 + handle * cos1)),
                    (float) (centerX + radiusX * (cos2 + handle * sin2)), (float) (centerY + radiusY * (sin2 - handle * cos2)),
                    (float) (centerX + radiusX * cos2), (float) (centerY + radiusY * sin2));
            angle = next;
        }
    }

    /**
     * Despite the name this adds the closed ellipse inscribed in the box at (x, y) of size width × height: callers use
     * it for OVAL, CIRCLE (width × width) and round progress dots.
     */
    public void addRect(float x, float y, float width, float height) {
        float rx = width / 2.0F;
        float ry = height / 2.0F;
        float cx = x + rx;
        float cy = y + ry;
        float hx = rx * KAPPA;
        float hy = ry * KAPPA;
        moveTo(cx + rx, cy);
        cubicTo(cx + rx, cy + hy, cx + hx, cy + ry, cx, cy + ry);
        cubicTo(cx - hx, cy + ry, cx - rx, cy + hy, cx - rx, cy);
        cubicTo(cx - rx, cy - hy, cx - hx, cy - ry, cx, cy - ry);
        cubicTo(cx + hx, cy - ry, cx + rx, cy - hy, cx + rx, cy);
        close();
    }

    /**
     * Closed rectangle from (x, 0) to (x + width, height) with circular corners of the given radius, capped at half
     * the shorter side. Radius 0 gives sharp corners.
     */
    public void addRoundRect(float x, float width, float height, float radius) {
        float r = Math.max(0.0F, Math.min(radius, Math.min(width, height) / 2.0F));
        float left = x;
        float right = x + width;
        float bottom = height;
        if (r == 0.0F) {
            moveTo(left, 0.0F);
            lineTo(right, 0.0F);
            lineTo(right, bottom);
            lineTo(left, bottom);
            close();
            return;
        }
        float h = r * (1.0F - KAPPA);
        moveTo(left + r, 0.0F);
        lineTo(right - r, 0.0F);
        cubicTo(right - h, 0.0F, right, h, right, r);
        lineTo(right, bottom - r);
        cubicTo(right, bottom - h, right - h, bottom, right - r, bottom);
        lineTo(left + r, bottom);
        cubicTo(left + h, bottom, left, bottom - h, left, bottom - r);
        lineTo(left, r);
        cubicTo(left, h, left + h, 0.0F, left + r, 0.0F);
        close();
    }

    /** Scales every point by (scaleX, scaleY), then moves it by (dx, dy). */
    public void scale(float scaleX, float scaleY, float dx, float dy) {
        for (int i = 0; i + 1 < coordinates.size(); i += 2) {
            coordinates.set(i, coordinates.get(i) * scaleX + dx);
            coordinates.set(i + 1, coordinates.get(i + 1) * scaleY + dy);
        }
    }

    /** {minX, minY, maxX, maxY} over all points, control points included; all 0 for an empty path. */
    public float[] bounds() {
        if (coordinates.size() < 2) {
            return new float[4];
        }
        float minX = Float.POSITIVE_INFINITY;
        float minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY;
        float maxY = Float.NEGATIVE_INFINITY;
        for (int i = 0; i + 1 < coordinates.size(); i += 2) {
            float px = coordinates.get(i);
            float py = coordinates.get(i + 1);
            minX = Math.min(minX, px);
            minY = Math.min(minY, py);
            maxX = Math.max(maxX, px);
            maxY = Math.max(maxY, py);
        }
        return new float[]{minX, minY, maxX, maxY};
    }
}
