// Stand-in for the composed Modifier.indication(indication, source) of androidx.compose.foundation (renamed): draws an indication made by a factory.
package app.render;

import kotlin.jvm.functions.Function0;

/** factory gives the indication's draw as a DrawModifier (or nothing, then the content is drawn plain). */
public final class IndicationNodeElement extends Modifier implements DrawModifier {
    public final Function0 factory;
    private Object made;

    public IndicationNodeElement(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public void draw(DrawScope scope) {
        if (made == null) {
            made = factory.invoke();
        }
        if (made instanceof DrawModifier) {
            ((DrawModifier) made).draw(scope);
        } else {
            scope.drawContent();
        }
    }
}
