/*
 * Reads the platform's scroll friction once, when the class is initialized.
 */
package app.render;

import android.view.ViewConfiguration;

public abstract class ScrollConfig {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
