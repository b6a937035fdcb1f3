// Stand-in for kotlin.text.Charsets (renamed): UTF_8 under the name DEFAULT.
package app.render;

import java.nio.charset.Charset;

public final class CharsetHolder {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private CharsetHolder() {
    }
}
