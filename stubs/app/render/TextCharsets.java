// Stand-in for kotlin.text.Charsets (renamed): UTF_8 under the name UTF_8.
package app.render;

import java.nio.charset.Charset;

public final class TextCharsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
