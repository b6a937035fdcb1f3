// Stand-in for kotlin.text.Charsets (renamed): UTF_8 under the names a and UTF8.
package app.render;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
    public static final Charset UTF8 = kotlin.text.Charsets.UTF_8;

    private Encodings() {
    }
}
