// Stand-in for androidx.compose.ui.graphics.PathFillType's companion (renamed; also PathFillType): the fill rules of a path.
package app.render;

public final class PathFillTypes {
    /** PathFillType.NonZero, the default rule. */
    public static final int defaultType = 0;

    private PathFillTypes() {
    }
}
