// Stand-in for androidx.compose.foundation.DefaultDebugIndication (renamed): the indication LocalIndication gives by default, a grey veil while pressed.
package app.render;

public final class DefaultIndication implements IndicationNode {
    public static final DefaultIndication INSTANCE = new DefaultIndication();

    private DefaultIndication() {
    }

    public static Object instance() {
        return INSTANCE;
    }
}
