// Stand-in for a Placeable that can clip what it places (renamed): LayoutPlacer2 hands it the placement scope's clip flag.
package app.render;

public interface ClippablePlacement {
    void setClip(boolean clip);
}
