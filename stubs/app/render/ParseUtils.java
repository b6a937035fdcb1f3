// Stand-in for kotlin.io.TextStreamsKt.readText (renamed). ParseUtils.parsePath is not here: it is SettingsHelper.parsePath.
package app.render;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

public final class ParseUtils {
    private ParseUtils() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
