package app.render;

import java.util.Map;

/**
 * Custom shapes registered by name. Each entry is a List of float[] polygons, every polygon a
 * flat x,y list in a 0-100 box. Null until something registers shapes; buildShapePath then uses
 * its built-in shapes only.
 */
public final class ShapeLibrary {
    public static volatile Map customShapes;

    private ShapeLibrary() {
    }
}
