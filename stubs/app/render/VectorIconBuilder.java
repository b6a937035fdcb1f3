// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder (renamed; also ImageVectorBuilder, wb0): builds a VectorIcon path by path.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class VectorIconBuilder {
    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final long tintColor;
    private final boolean autoMirror;
    private final ArrayList<VectorIcon.Layer> paths = new ArrayList<>();
    private boolean built;

    /**
     * Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
     * tintBlendMode, autoMirror) with defaults: a set bit of mask (1 name, 32 tintColor, 64
     * tintBlendMode, 128 autoMirror) leaves that argument at its default.
     */
    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.name = (mask & 1) != 0 ? "" : name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (mask & 32) != 0 ? Colors.UNSPECIFIED : tintColor;
        this.autoMirror = (mask & 128) == 0 && autoMirror;
    }

    /** ImageVector.Builder.path(fill = fill) { nodes }: adds one filled path (non-zero fill rule, alpha 1). */
    public static VectorIconBuilder addPath(VectorIconBuilder builder, List<PathNode> nodes, Brush fill) {
        builder.check();
        builder.paths.add(new VectorIcon.Layer(nodes, fill, 1.0F, false));
        return builder;
    }

    public VectorIcon build() {
        check();
        built = true;
        return new VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror,
                new ArrayList<>(paths));
    }

    private void check() {
        if (built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
    }

    /**
     * A plain stand-in icon: the one solid shape drawn by path, black on a 24 x 24 viewport, under
     * the icon's name. Used where the original icon art is not available.
     */
    public static VectorIcon placeholder(String name, IconPathBuilder path) {
        VectorIconBuilder builder = new VectorIconBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        return addPath(builder, path.nodes, new SolidBrush(ColorValue.black)).build();
    }
}
