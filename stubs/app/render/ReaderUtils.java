// Stand-in for kotlin.io.TextStreamsKt.readText (renamed).
package app.render;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class ReaderUtils {
    private ReaderUtils() {
    }

    /** readText under its shortened name (MainActivity). */
    public static String w(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
