// Stand-in for androidx.compose.foundation.IndicationNodeFactory (renamed): an indication that draws press feedback from an interaction source.
package app.render;

public interface IndicationNode {
    /** Draws the feedback over content, given the component's interactions. */
    default void drawIndication(DrawScope scope, InteractionSource interactionSource) {
        scope.drawContent();
        if (interactionSource != null && interactionSource.isPressed()) {
            scope.drawRect(Colors.fromArgb(0x1F000000));
        }
    }
}
