// Stand-in for androidx.compose.ui.layout.MeasureScope (renamed; also MeasureReceiver): what a measure policy measures in (density, direction) and how it reports its size.
package app.render;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MeasureScope implements Density {
    public final Density density;
    public final LayoutDirection layoutDirection;

    public MeasureScope(Density density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /** sp to pixels. */
    public float spToPx(float sp) {
        return sp * getDensity() * getFontScale();
    }

    /**
     * The result of a measure: width x height, placing the children with placementBlock, which
     * gets the PlacementScope.
     */
    public MeasureResult layout(final int width, final int height, final Map alignmentLines,
            final Function1 placementBlock) {
        return new MeasureResult() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public Map getAlignmentLines() {
                return alignmentLines;
            }

            @Override
            public void placeChildren(PlacementScope scope) {
                if (placementBlock != null) {
                    placementBlock.invoke(scope);
                }
            }
        };
    }
}
