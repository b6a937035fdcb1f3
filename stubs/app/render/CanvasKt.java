// Stand-in for androidx.compose.foundation.CanvasKt (renamed): Canvas(modifier, onDraw) is a Spacer that draws behind.
package app.render;

public final class CanvasKt {
    private CanvasKt() {
    }

    public static void canvas(Modifier modifier, ComposableContent onDraw, Composer composer, int changed) {
        ComposeFlags.spacer(composer, androidx.compose.ui.draw.a.a(modifier, onDraw));
    }
}
