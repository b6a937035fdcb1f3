// Stand-in for kotlin.io.TextStreamsKt.readText (renamed).
package app.render;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /**
     * ObserveReadsKt.observeReads(node, block) (Compose, merged here): runs block; the stand-in
     * redraws the whole view when state changes, so no reads are tracked for the node.
     */
    public static void compute(ModifierNodeBase node, kotlin.jvm.functions.Function0<?> block) {
        block.invoke();
    }
}
