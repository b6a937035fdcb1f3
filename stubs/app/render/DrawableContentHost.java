// Stand-in for the two drawable composables merged into WeatherHelper (renamed), as their restart lambdas call them.
package app.render;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public interface DrawableContentHost {
    void drawableContent(Drawable drawable, Composer composer, int changed);

    void iconContent(Icon icon, Composer composer, int changed);
}
