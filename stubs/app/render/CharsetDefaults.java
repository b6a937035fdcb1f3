// Stand-in for kotlin.text.Charsets (renamed): UTF_8 under the name TEXT.
package app.render;

import java.nio.charset.Charset;

public final class CharsetDefaults {
    public static final Charset TEXT = kotlin.text.Charsets.UTF_8;

    private CharsetDefaults() {
    }
}
