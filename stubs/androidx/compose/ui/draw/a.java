// Stand-in for androidx.compose.ui.draw.DrawModifierKt (renamed; its class name is the one callers import): drawBehind, drawWithCache, drawWithContent.
package androidx.compose.ui.draw;

import app.render.CacheDrawScope;
import app.render.DrawModifier;
import app.render.DrawScope;
import app.render.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class a {
    /** drawBehind: block draws on the DrawScope, then the content is drawn over it. */
    public static Modifier a(Modifier modifier, final Function1 block) {
        return modifier.then(new Element(0, block));
    }

    /** drawWithCache: block gets a CacheDrawScope and returns the DrawResult that draws (with drawContent). */
    public static Modifier b(Modifier modifier, final Function1 block) {
        return modifier.then(new Element(1, block));
    }

    /** drawWithContent: block draws and calls drawContent where the content goes. */
    public static Modifier c(Modifier modifier, final Function1 block) {
        return modifier.then(new Element(2, block));
    }

    /** One draw element: kind 0 behind, 1 with cache, 2 with content. */
    public static final class Element extends Modifier implements DrawModifier {
        public final int kind;
        public final Function1 block;

        public Element(int kind, Function1 block) {
            this.kind = kind;
            this.block = block;
        }

        @Override
        public void draw(DrawScope scope) {
            switch (kind) {
                case 0:
                    block.invoke(scope);
                    scope.drawContent();
                    break;
                case 1:
                    CacheDrawScope cache = new CacheDrawScope(scope);
                    Object result = block.invoke(cache);
                    if (result instanceof CacheDrawScope.DrawResult) {
                        ((CacheDrawScope.DrawResult) result).block.invoke(scope);
                    } else {
                        scope.drawContent();
                    }
                    break;
                default:
                    block.invoke(scope);
                    break;
            }
        }
    }
}
