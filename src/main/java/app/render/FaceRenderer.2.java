package app.render;

/**
 * Builds vector outline paths for the supported shapes.
 */
public final class FaceRenderer {

    public String label;
    public float scale;

    /**
     * Pure-geometry outline path of {@code shape} inside the box (x, y, w, h), inset by {@code iT}
     * on every side. {@code r} is the corner radius of rounded shapes, {@code sides} the lobe, point,
     * wave or seed count of shapes that take one (0 or less picks the shape's default), and
     * {@code frameCorners} optional per-corner radii [TL, TR, BR, BL] for the rounded-rectangle fallback.
     */
    public static android.graphics.Path buildShapePath(String shape, float x, float y, float w, float h,
                                                       float r, int sides, float iT, float[] frameCorners) {
        android.graphics.Path p = new android.graphics.Path();
        float hx = x + iT, hy = y + iT, hw = w - 2 * iT, hh = h - 2 * iT;
        // If the inset consumes the box, the result is an empty path rather than an inverted one.
        if (hw <= 0 || hh <= 0) return p;
        float centerX = hx + hw / 2f, centerY = hy + hh / 2f;

        // Registered custom shapes take priority over built-in shapes with the same name.
        // Each entry is a list of polygons, every polygon a flat x,y list in 0–100 box coords.
        java.util.Map<?, ?> customShapes = ShapeLibrary.customShapes;
        if (customShapes != null) {
            // Each polygon must have an even length. Points are stretched independently by hw and
            // hh, so custom shapes do not keep their aspect ratio.
            java.util.List<float[]> polygons = (java.util.List<float[]>) customShapes.get(shape);
            if (polygons != null) {
                for (float[] pp : polygons) {
                    for (int k = 0; k < pp.length; k += 2) {
                        float px = pp[k] / 100f * hw + hx;
                        float py = pp[k + 1] / 100f * hh + hy;
                        if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                    }
                    p.close();
                }
                return p;
            }
        }

        // shape must not be null, because a String switch on null throws NullPointerException.
        switch (shape) {
            case "heart": {
                // Parametric heart: x = 16 sin³t, y = 13 cos t − 5 cos 2t − 2 cos 3t − cos 4t.
                final int HS = 160;
                float hcx = hx + hw / 2f;
                float topY = hy;
                for (int k = 0; k <= HS; k++) {
                    double u = (k / (double) HS) * Math.PI * 2;
                    double sx = Math.sin(u), cy = Math.cos(u);
                    double cx2 = Math.cos(2 * u);
                    double cx3 = Math.cos(3 * u);
                    double cx4 = Math.cos(4 * u);
                    // Flip y so the lobes point up; the curve spans 29 units vertically.
                    float px = (float)(16 * sx * sx * sx / 16.0 * hw / 2.0 + hcx);
                    // 12 minus the y-expression runs from 0 to 29, so dividing by 29 maps it onto
                    // the box height. At t = π the value is 12 + 17 = 29, which puts the tip on
                    // the bottom edge. At t = 0 it is 12 − 5 = 7, so the dip between the lobes
                    // sits at 7/29, about 24% of the height.
                    float py = (float)((12 - (13 * cy - 5 * cx2 - 2 * cx3 - cx4)) / 29.0 * hh + topY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "scallop":
            case "flower":
            case "clover": {
                // Cosine-modulated radius with `sides` lobes, normalized so the outer lobes touch the box.
                int trigLobes = sides;
                if (sides <= 0) {
                    if ("clover".equals(shape)) trigLobes = 4;
                    else if ("scallop".equals(shape)) trigLobes = 12;
                    else trigLobes = 8;
                }
                double amp = "clover".equals(shape) ? 0.16
                        : "scallop".equals(shape) ? 0.05 : 0.09;
                final int FN = 180;
                for (int k = 0; k <= FN; k++) {
                    double a = (k / (double) FN) * Math.PI * 2;
                    // rr ranges from (1 − amp) / (1 + amp) to 1. For clover that is 0.84 / 1.16 ≈
                    // 0.72 at the valleys and 1 at the lobe tips. A lobe tip falls at the top
                    // because of the −π/2 offset.
                    double rr = (Math.cos(trigLobes * a) * amp + 1.0) / (1.0 + amp);
                    float px = (float)(Math.cos(a - Math.PI / 2) * hw / 2.0 * rr + centerX);
                    float py = (float)(hh * Math.sin(a - Math.PI / 2) / 2.0 * rr + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "pebble": {
                // Rounded superellipse with a gentle wobble whose phases are seeded by `sides`.
                double seed = sides > 0 ? sides : 1.0;
                double phase2 = 1.7 * seed;
                double phase3 = 2.9 * seed;
                double phase5 = seed * 0.6;
                for (int k = 0; k <= 160; k++) {
                    double a = k / 160.0 * Math.PI * 2;
                    double ca = Math.cos(a);
                    double sa = Math.sin(a);
                    double wobble = (1.0 + Math.cos(2 * a + phase2) * 0.035
                            + Math.cos(3 * a + phase3) * 0.025
                            + Math.cos(a * 5 + phase5) * 0.015) / 1.075;
                    float px = (float)(Math.pow(Math.abs(ca), 0.7142857142857143) * Math.signum(ca) * hw / 2.0
                            * wobble + centerX);
                    float py = (float)(Math.pow(Math.abs(sa), 0.7142857142857143) * Math.signum(sa) * hh / 2.0
                            * wobble + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "squircle": {
                for (int k = 0; k <= 120; k++) {
                    double a = k / 120.0 * Math.PI * 2;
                    double ca = Math.cos(a);
                    double sa = Math.sin(a);
                    float px = (float)(Math.pow(Math.abs(ca), 0.47619047619047616) * Math.signum(ca) * hw / 2.0
                            + centerX);
                    float py = (float)(Math.pow(Math.abs(sa), 0.47619047619047616) * Math.signum(sa) * hh / 2.0
                            + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "gem": {
                // Octagon with the corners cut at 29% of the width and height.
                float cutX = hw * 0.29f;
                float cutY = hh * 0.29f;
                float right = hw + hx;
                float bottom = hy + hh;
                float[][] pts = {
                        {hx + cutX, hy}, {right - cutX, hy}, {right, hy + cutY}, {right, bottom - cutY},
                        {right - cutX, bottom}, {hx + cutX, bottom}, {hx, bottom - cutY}, {hx, hy + cutY}};
                addSmoothClosedPath(p, CollectionUtil.listOf(pts), 0.25f);
                return p;
            }
            case "hex": {
                // Pointy-top hexagon.
                java.util.List<float[]> pts = new java.util.ArrayList<>();
                for (int k = 0; k < 6; k++) {
                    // k = 0 gives an angle of −60°, so the six vertices sit at 0°, ±60°, ±120° and
                    // 180°. One vertex touches each of the left and right box edges, and the top
                    // and bottom are flat edges.
                    double ang = k * Math.PI / 3.0 + Math.PI / 6 - Math.PI / 2;
                    pts.add(new float[]{(float)(Math.cos(ang) * hw / 2.0 + centerX),
                            (float)(Math.sin(ang) * hh / 2.0 + centerY)});
                }
                addSmoothClosedPath(p, pts, 0.22f);
                return p;
            }
            case "tri": {
                float[][] pts = {{centerX, hy}, {hx + hw, hy + hh}, {hx, hy + hh}};
                addSmoothClosedPath(p, CollectionUtil.listOf(pts), 0.3f);
                return p;
            }
            case "star": {
                // `sides` rounded points (5 by default), nudged down by 3% of the height.
                int points = sides > 0 ? sides : 5;
                for (int k = 0; k <= 300; k++) {
                    double a = (k / 300.0) * Math.PI * 2;
                    double ang = a - Math.PI / 2;
                    double rr = 0.56 + 0.44 * Math.pow(0.5 + 0.5 * Math.cos(points * a), 1.6);
                    float px = (float)(Math.cos(ang) * hw / 2.0 * rr + centerX);
                    // The 1.04 stretch and the 0.03·hh shift cancel at the top tip. It lands at
                    // centerY − 0.52·hh + 0.03·hh, which is 0.01·hh below the box top.
                    float py = (float)(hh * 0.03 + (Math.sin(ang) * hh / 2.0 * rr * 1.04 + centerY));
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
            case "arch": {
                // Fully rounded top corners; the bottom corners use the corner radius.
                float rCap = Math.max(0, Math.min(r - iT, Math.min(hw / 2f, hh / 2f)));
                float bot = Math.min(hw / 2f, hh);
                // addRoundRect takes x,y radius pairs in the order TL, TR, BR, BL. The first four
                // values round the top corners and the last four round the bottom corners.
                p.addRoundRect(new android.graphics.RectF(hx, hy, hx + hw, hy + hh),
                        new float[]{ bot, bot, bot, bot, rCap, rCap, rCap, rCap },
                        android.graphics.Path.Direction.CW);
                return p;
            }
            default: {
                // "circle" is tested here rather than as its own case so that it is handled before
                // the sampling loop.
                if ("circle".equals(shape)) {
                    p.addOval(new android.graphics.RectF(hx, hy, hx + hw, hy + hh),
                              android.graphics.Path.Direction.CW);
                    return p;
                }
                final int SHAPE_SMOOTH_SAMPLES = 300;
                for (int k = 0; k <= SHAPE_SMOOTH_SAMPLES; k++) {
                    double a = (k / (double) SHAPE_SMOOTH_SAMPLES) * Math.PI * 2;
                    double cxp = Math.cos(a);
                    double cyp = Math.sin(a);
                    double[] v;
                    switch (shape) {
                        case "bubble":
                            // Raised lower edge with a small rounded notch on the lower left.
                            v = signedPowerPair(cxp, cyp, 6);
                            double wicketNotchAmt = 0;
                            if (v[1] > 0) {
                                // This bump is non-zero only for v[0] between −0.7 and −0.3. At
                                // its peak the notch adds 0.98 · 0.24 ≈ 0.235, moving the bottom
                                // edge from 0.74 down to about 0.97.
                                double smallG = Math.max(0, 1 - Math.pow((v[0] + 0.50) / 0.20, 2));
                                wicketNotchAmt = 0.24 * smallG * Math.pow(v[1], 8);
                            }
                            v = new double[]{ v[0], 0.86 * v[1] - 0.12 + 0.98 * wicketNotchAmt };
                            break;
                        case "ticket":
                            v = signedPowerPair(cxp, cyp, 8);
                            double tt = v[1] / 0.24;
                            // flare is non-zero only where |v[1]| < 0.24. Because it is weighted
                            // by |v[0]|⁶, it pinches in the left and right ends around mid-height
                            // by up to 13%.
                            double flare = 0.13 * Math.sqrt(Math.max(0, 1 - Math.pow(tt, 2)));
                            v = new double[]{ v[0] * (1 - Math.pow(Math.abs(v[0]), 6) * flare), v[1] };
                            break;
                        case "puff": {
                            v = signedPowerPair(cxp, cyp, 2.3);
                            int puffFreq = sides > 0 ? sides : 5;
                            // The clamp reaches 1 at the top (cyp = −1 gives 1.55 / 1.4) and
                            // reaches 0 at cyp ≥ 0.55. Bumps therefore fade out towards the
                            // bottom, and the scale s stays between 0.84 and 1.
                            double bottomPuff = ClampUtil.clamp((0.55 - cyp) / 1.4, 0, 1);
                            double puffNoise = 1 - bottomPuff + bottomPuff * Math.pow(Math.abs(Math.sin((a + 0.35) * puffFreq)), 0.55);
                            double s = 0.84 + 0.16 * puffNoise;
                            v = new double[]{ v[0] * s, v[1] * s };
                            break;
                        }
                        case "blob": {
                            v = signedPowerPair(cxp, cyp, 2.5);
                            int blobSeed = sides > 0 ? sides : 1;
                            double blobWobble = (1.0 + 0.06 * Math.cos(blobSeed * 1.3 + a * 2.0)
                                    + 0.045 * Math.cos(blobSeed * 2.1 + a * 3.0)
                                    + 0.02 * Math.cos(blobSeed * 0.7 + a * 4.0)) / 1.125;
                            v = new double[]{ v[0] * blobWobble, v[1] * blobWobble };
                            break;
                        }
                        case "cloud": {
                            v = signedPowerPair(cxp, cyp, 2.6);
                            int cloudSeed = sides > 0 ? sides : 6;
                            double cloudBump = Math.cos(cloudSeed * a) * 0.07;
                            double cloudTop = Math.pow(Math.max(0, -cyp), 1.5);
                            // cloudTop is non-zero only where sin is negative, which is the upper
                            // half because y grows downward. Dividing by 1.07 caps the bump at the
                            // box edge.
                            double cloudTopAdj = (cloudTop * cloudBump + 1.0) / 1.07;
                            v = new double[]{ v[0] * cloudTopAdj, v[1] * cloudTopAdj };
                            break;
                        }
                        case "wavy": {
                            int waves = sides > 0 ? sides : 4;
                            v = signedPowerPair(cxp, cyp, 7);
                            // The signum makes the top and bottom edges wave as mirror images. The
                            // |v[1]|⁸ weight confines the wave to those edges, and 0.92 + 0.08
                            // keeps the extreme at 1.
                            double waveAmp = Math.sin((v[0] + 1) * (waves * Math.PI)) * (Math.signum(v[1]) * 0.08);
                            v = new double[]{ v[0], Math.pow(Math.abs(v[1]), 8) * waveAmp + 0.92 * v[1] };
                            break;
                        }
                        case "bean":
                            v = signedPowerPair(cxp, cyp, 2.6);
                            double beanAngle = Math.atan2(cyp, cxp) + Math.PI / 2;
                            // This wraps the angle into (−π, π], with 0 at the top centre. The
                            // Gaussian indent therefore dents only the top, flattening it by up to
                            // 16%.
                            double arcDist = Math.atan2(Math.sin(beanAngle), Math.cos(beanAngle));
                            double beanIndent = 0.16 * Math.exp(-(arcDist * arcDist) / 0.16);
                            double ibW = v[0] * (0.94 + 0.06 * (1 - beanIndent));
                            double ibH = v[1] * (1 - beanIndent);
                            v = new double[]{ ibW, ibH };
                            break;
                        case "tilt":
                            v = signedPowerPair(cxp, cyp, 6);
                            v = new double[]{ 0.9 * v[0] - 0.1 * v[1], v[1] };
                            break;
                        // Every unmatched name becomes a rounded rectangle. This branch returns
                        // during the first iteration, before any sampled point is added.
                        default:
                            // Any other shape: rounded rectangle, with per-corner radii when given.
                            float half = Math.min(hw / 2f, hh / 2f);
                            if (frameCorners != null) {
                                float[] rc = new float[4];
                                for (int c = 0; c < 4; c++) {
                                    // frameCorners must hold at least four entries. Each radius is
                                    // reduced by the inset and clamped to between 0 and half the
                                    // shorter side.
                                    rc[c] = Math.max(0, Math.min(frameCorners[c] - iT, half));
                                }
                                p.addRoundRect(new android.graphics.RectF(hx, hy, hx + hw, hy + hh),
                                        new float[]{ rc[0], rc[0], rc[1], rc[1], rc[2], rc[2], rc[3], rc[3] },
                                        android.graphics.Path.Direction.CW);
                                return p;
                            }
                            float rr = Math.max(0, Math.min(r - iT, half));
                            p.addRoundRect(new android.graphics.RectF(hx, hy, hx + hw, hy + hh), rr, rr,
                                      android.graphics.Path.Direction.CW);
                            return p;
                    }
                    float px = (float)(v[0] * hw / 2.0 + centerX);
                    float py = (float)(v[1] * hh / 2.0 + centerY);
                    if (k == 0) p.moveTo(px, py); else p.lineTo(px, py);
                }
                p.close();
                return p;
            }
        }
    }

}
