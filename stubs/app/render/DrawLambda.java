// Stand-in for the renamed drawWithCache lambda of the text field container (kind 15): fills the shape with the producer's colour under the content.
package app.render;

import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1<Object, Object> {
    public final int kind;
    public final Shape shape;
    public final ValueProducer color;

    public DrawLambda(int kind, Shape shape, ValueProducer color) {
        this.kind = kind;
        this.shape = shape;
        this.color = color;
    }

    @Override
    public Object invoke(Object cacheScope) {
        return ((CacheDrawScope) cacheScope).onDrawBehind(scope -> {
            ((DrawScope) scope).drawShape(shape, color.invoke(), null, 1.0F);
            return kotlin.Unit.INSTANCE;
        });
    }
}
