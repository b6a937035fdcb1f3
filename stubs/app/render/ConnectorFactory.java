// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaceKt.connect (renamed): a connector between two colour spaces.
package app.render;

public final class ConnectorFactory {
    private ConnectorFactory() {
    }

    public static ColorConnector connect(ColorSpaceInfo source, ColorSpaceInfo destination) {
        return new ColorConnector(source, destination);
    }
}
