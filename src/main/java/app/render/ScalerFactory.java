package app.render;

/**
 * Builds the ElementScaler that maps a design onto a canvas. The design box is size.width by
 * size.height units (dp). Positions stretch per axis (scaleX, scaleY px per unit), so the design
 * fills the canvas; sizes use the uniform scale, the smaller of the two, so shapes keep their
 * aspect. Positions reach the canvas edges, so there is no padding.
 */
public final class ScalerFactory {
    private ScalerFactory() {
    }

    public static ElementScaler create(WidgetSize size, int width, int height) {
        float designWidth = size.width > 0.0F ? size.width : 1.0F;
        float designHeight = size.height > 0.0F ? size.height : 1.0F;
        float scaleX = Math.max(1, width) / designWidth;
        float scaleY = Math.max(1, height) / designHeight;
        float uniform = Math.min(scaleX, scaleY);
        return new ElementScaler(scaleX, scaleY, uniform, designWidth, designHeight, 0.0F, 0.0F);
    }
}
