// Stand-in for androidx.compose.ui.graphics.colorspace.Connector (renamed): converts packed Color longs from one colour space to another.
package app.render;

public final class ColorConnector {
    public final ColorSpaceInfo source;
    public final ColorSpaceInfo destination;
    private final android.graphics.ColorSpace.Connector connector;

    public ColorConnector(ColorSpaceInfo source, ColorSpaceInfo destination) {
        this.source = source;
        this.destination = destination;
        this.connector = android.graphics.ColorSpace.connect(source.space, destination.space);
    }

    /** The colour in the destination space; alpha is kept. */
    public long transform(long color) {
        float[] rgb = connector.transform(Color2.getRed(color), Color2.getGreen(color), Color2.getBlue(color));
        return ColorConverter.fromComponents(rgb[0], rgb[1], rgb[2], Color2.getAlpha(color), destination);
    }
}
