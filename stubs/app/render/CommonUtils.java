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
}
