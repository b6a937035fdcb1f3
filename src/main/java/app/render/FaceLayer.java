package app.render;

import java.util.ArrayList;

/**
 * One critter of critters.json: its body parts (ShapePart, drawn in order) and its face features.
 * Critter.findCritter builds these; FaceRenderer.drawFace draws them.
 */
public final class FaceLayer {
    public final ArrayList parts;
    public final FeatureSet features;

    public FaceLayer(ArrayList parts, FeatureSet features) {
        this.parts = parts;
        this.features = features;
    }
}
