// Stand-in for androidx.compose.ui.draw.CacheDrawScope (renamed): where drawWithCache builds what it draws, with the size known.
package app.render;

import kotlin.jvm.functions.Function1;

/** The stand-in rebuilds on every draw, so "cached" objects live one frame. */
public class CacheDrawScope implements Density {
    public final DrawScope drawScope;
    public final float width;
    public final float height;

    public CacheDrawScope(DrawScope drawScope) {
        this.drawScope = drawScope;
        this.width = drawScope.width;
        this.height = drawScope.height;
    }

    @Override
    public float getDensity() {
        return drawScope.getDensity();
    }

    @Override
    public float getFontScale() {
        return drawScope.getFontScale();
    }

    public long getSize() {
        return drawScope.getSize();
    }

    public LayoutDirection getLayoutDirection() {
        return drawScope.layoutDirection;
    }

    /** Draw block under the content. */
    public DrawResult onDrawBehind(final Function1 block) {
        return new DrawResult(scope -> {
            block.invoke(scope);
            ((DrawScope) scope).drawContent();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Draw block that draws the content itself. */
    public DrawResult onDrawWithContent(Function1 block) {
        return new DrawResult(block);
    }

    /** What drawWithCache's block returns: the draw to run on the DrawScope. */
    public static final class DrawResult {
        public final Function1 block;

        public DrawResult(Function1 block) {
            this.block = block;
        }
    }
}
