// Stand-in for kotlin.io.TextStreamsKt.readText (renamed; also called readAll).
package app.render;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class StreamText {
    private StreamText() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    public static String readAll(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
