// Stand-in for the window of androidx.compose.ui.window.Dialog (DialogWrapper / DialogLayout, renamed): the full-size node a dialog draws in, over the host View's content, with its scrim.
package app.render;

/**
 * The node whose modifier holds this element is an overlay: the host measures it at its full size
 * and draws it over everything (see LayoutNodeLike.overlay). It draws the scrim under its content
 * and, when the properties allow, a tap that nothing inside took dismisses the dialog.
 */
public final class DialogOverlay extends Modifier implements DrawModifier, PointerModifier {
    /** The scrim: black at 32% alpha, as the platform dialog dims behind it. */
    public static final long SCRIM = ColorConverter.color(0x52000000);

    public kotlin.jvm.functions.Function0 onDismissRequest;
    public DialogProperties properties;
    /** The direction the dialog's content is laid out in; null until updateParameters gives one. */
    public LayoutDirection layoutDirection;
    private boolean down;

    public DialogOverlay(kotlin.jvm.functions.Function0 onDismissRequest, DialogProperties properties) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties != null ? properties : DialogProperties.DEFAULT;
    }

    @Override
    public void draw(DrawScope scope) {
        scope.drawRect(SCRIM);
        scope.drawContent();
    }

    @Override
    public void onPointerEvent(PointerEvent event, int width, int height) {
        if (event.type == PointerEvent.DOWN) {
            down = !event.gesture.handled;
        } else if (event.type == PointerEvent.UP) {
            if (down && !event.gesture.handled && !event.gesture.consumed) {
                event.gesture.handled = true;
                if (properties.dismissOnClickOutside && onDismissRequest != null) {
                    onDismissRequest.invoke();
                }
            }
            down = false;
        }
    }

    @Override
    public void onCancel() {
        down = false;
    }

    /**
     * DialogWrapper.updateParameters(onDismissRequest, properties, layoutDirection): the latest
     * values from the composition (a SideEffect, ComposeAction, calls it after each pass).
     */
    public void updateParameters(kotlin.jvm.functions.Function0 onDismissRequest, DialogProperties properties,
            LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties != null ? properties : DialogProperties.DEFAULT;
        this.layoutDirection = layoutDirection;
    }

    /** updateParameters under the name ComposeAction calls. */
    public void i(kotlin.jvm.functions.Function0 onDismissRequest, DialogProperties properties,
            LayoutDirection layoutDirection) {
        updateParameters(onDismissRequest, properties, layoutDirection);
    }

    /** The element of the dialog's own surface: a tap on it is taken, so it never reaches the scrim. */
    public static final class Surface extends Modifier implements PointerModifier {
        public static final Surface INSTANCE = new Surface();

        @Override
        public void onPointerEvent(PointerEvent event, int width, int height) {
            if (event.type == PointerEvent.UP) {
                event.gesture.handled = true;
            }
        }
    }
}
