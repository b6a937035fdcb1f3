package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * What a template render gives back besides its pixels: the tap regions, the texts and the scale
 * from template units to canvas pixels. The empty result (a template that failed to load) has
 * none of them and scale 1.
 */
public final class RenderResult {
    public final List<ActionRegion> regions;
    public final List<TextRegion> texts;
    public final float scale;

    public RenderResult(List<ActionRegion> regions, List<TextRegion> texts, float scale) {
        this.regions = regions;
        this.texts = texts;
        this.scale = scale;
    }

    public RenderResult() {
        this(new ArrayList<>(), new ArrayList<>(), 1.0F);
    }
}
