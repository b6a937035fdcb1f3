// Stand-in for androidx.compose.ui.graphics.colorspace.Connector's cache (renamed): connectors keyed by sourceId | targetId << 6.
package app.render;

public final class ConnectorCache {
    public static final IntObjectMap CACHE = new IntObjectMap();

    private ConnectorCache() {
    }
}
