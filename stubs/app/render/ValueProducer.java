// Stand-in for androidx.compose.ui.graphics.ColorProducer (renamed): gives a colour when asked, read at draw time.
package app.render;

import kotlin.jvm.functions.Function0;

public final class ValueProducer {
    public final Function0 source;

    public ValueProducer(Function0 source) {
        this.source = source;
    }

    /** The colour now (a packed Color long). */
    public long invoke() {
        return ColorValue.unbox(source.invoke());
    }
}
