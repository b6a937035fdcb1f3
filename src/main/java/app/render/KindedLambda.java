package app.render;

import java.util.List;

/**
 * ComponentRenderer's no-argument layer lambdas, merged by kind. 10 draws a list of UiNode
 * children in order (what a gradient mask covers); 11 draws a text block with the given paint for
 * its shadow layer, forcing even transparent text to draw.
 */
public final class KindedLambda implements ChoiceCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10: {
                ComponentRenderer renderer = (ComponentRenderer) this.second;
                for (Object child : (List) this.first) {
                    renderer.drawLayer((UiNode) child);
                }
                break;
            }
            case 11:
                ((TextDrawer) this.first).invoke(this.second, Boolean.TRUE);
                break;
            default:
                throw new IllegalStateException("KindedLambda kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
