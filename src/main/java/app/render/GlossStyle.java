package app.render;

/**
 * Strengths of the layers of a glass button: body opacity, grain, gloss sheen, glow, drop
 * shadow, caustic light, rim light and whether an inner edge is drawn. The button style fills a
 * preset, then scales it by the look settings.
 */
public final class GlossStyle {
    public float opacity;
    public float noise;
    public float gloss;
    public float glow;
    public float shadow;
    public float caustic;
    public float rim;
    public boolean innerEdge;
}
