// Stand-in for the stylus handwriting switch of Compose's platform text input (renamed): handwriting needs API 34.
package app.render;

import android.os.Build;

public final class Features {
    public static boolean enabled = Build.VERSION.SDK_INT >= 34;

    private Features() {
    }
}
