// Stand-in for the renamed cell metrics a design grid hands its item content (ChartPanelContent): the width in dp the preview gets, read as scale.
package app.render;

public final class Metrics {
    public final float scale;

    public Metrics(float scale) {
        this.scale = scale;
    }
}
