// Stand-in for Compose ui-graphics' ColorFilter (renamed): it wraps the platform filter that a Paint takes.
package app.render;

import android.graphics.ColorFilter;

public class ColorFilterHolder {
    public final ColorFilter nativeFilter;

    public ColorFilterHolder(ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
