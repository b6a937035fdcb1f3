// Stand-in for androidx.compose.foundation.IndicationInstance (renamed; also Style in DefaultStyleProvider): draws press feedback around content.
package app.render;

public interface IndicationInstance {
    default void drawIndication(DrawScope scope) {
        scope.drawContent();
    }
}
