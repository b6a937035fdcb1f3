// Stand-in for androidx.compose.foundation.ClickableElement: calls onClick when a tap ends inside the bounds, and shows the press.
package androidx.compose.foundation;

import app.render.DrawModifier;
import app.render.DrawScope;
import app.render.IndicationNode;
import app.render.InteractionSource;
import app.render.Modifier;
import app.render.PointerEvent;
import app.render.PointerModifier;

import kotlin.jvm.functions.Function0;

/**
 * A tap is a down and an up inside the bounds, with no drag taking the gesture in between. The
 * innermost clickable takes the tap. While pressed, the indication draws over the content.
 */
public final class ClickableElement extends Modifier implements PointerModifier, DrawModifier {
    public final InteractionSource interactionSource;
    public final IndicationNode indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    /**
     * Stored but never read: this stub sets no accessibility semantics, while Compose's clickable
     * uses this label to describe the click action.
     */
    public final String onClickLabel;
    public final Function0 onClick;
    private final InteractionSource source;
    private boolean down;

    public ClickableElement(InteractionSource interactionSource, IndicationNode indication, boolean useLocalIndication,
            boolean enabled, String onClickLabel, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.source = interactionSource != null ? interactionSource : new InteractionSource();
    }

    @Override
    public void onPointerEvent(PointerEvent event, int width, int height) {
        if (!enabled) {
            return;
        }
        boolean inside = event.x >= 0 && event.y >= 0 && event.x < width && event.y < height;
        switch (event.type) {
            case PointerEvent.DOWN:
                down = true;
                source.setPressed(true);
                break;
            case PointerEvent.MOVE:
                if (down && (event.gesture.consumed || !inside)) {
                    down = false;
                    source.setPressed(false);
                }
                break;
            default:
                boolean click = down && inside && !event.gesture.consumed && !event.gesture.handled;
                down = false;
                source.setPressed(false);
                if (click) {
                    event.gesture.handled = true;
                    onClick.invoke();
                }
                break;
        }
    }

    @Override
    public void onCancel() {
        down = false;
        source.setPressed(false);
    }

    @Override
    public void draw(DrawScope scope) {
        if (indication != null) {
            indication.drawIndication(scope, source);
        } else {
            scope.drawContent();
            if (useLocalIndication && source.isPressed()) {
                scope.drawRect(app.render.Colors.fromArgb(0x1F808080));
            }
        }
    }
}
