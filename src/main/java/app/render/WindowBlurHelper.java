/*
 * Applies a window blur to a host activity. It picks a BlurImpl by API level and caches it in
 * blurImpl, then builds radius and tint styles. It makes sure a hidden marker view tagged with the
 * implementation sits in the decor view. Finally it runs the style task and lets the
 * implementation configure the window.
 */
package app.render;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public abstract class WindowBlurHelper
{
    public static final int lightTint = Color.argb(230, 255, 255, 255);
    public static final int darkTint = Color.argb(128, 27, 27, 27);

    public static BlurImpl blurImpl;

    public static void applyBlur(BaseActivity host) {
        ValueMapper intPropertyMapper = new ValueMapper(13);
        ScrimStyle radius = new ScrimStyle(0, 0, intPropertyMapper);
        ValueMapper colorPropertyMapper2 = new ValueMapper(13);
        ScrimStyle tint = new ScrimStyle(lightTint, darkTint, colorPropertyMapper2);
        final View decorView = host.getWindow().getDecorView();
        // The implementation is chosen only while the cached field is null, testing levels from
        // newest down so the first match wins. For example, API 31 takes the API 30 branch.
        if (blurImpl == null) {
            if (Build.VERSION.SDK_INT >= 35) {
                blurImpl = new BlurImplApi35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                blurImpl = new BlurImplApi30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                blurImpl = new BlurImplApi29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                blurImpl = new BlurImplApi28();
            } else {
                blurImpl = new BlurImpl();
            }
        }
        WindowStyleTask blurTarget = new WindowStyleTask(blurImpl, radius, tint, host, decorView, 1);
        // the marker view is added to the decor view only once
        var windowBackground2 = false;
        for (int i = 0; i < ((ViewGroup)decorView).getChildCount(); i++) {
            final var view = ((ViewGroup)decorView).getChildAt(i);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            // The marker is found by its BlurImpl tag, which the view added below carries, so
            // repeat calls on the same window add no second view.
            if (view.getTag() instanceof BlurImpl) {
                windowBackground2 = true;
                break;
            }
        }
        if (!windowBackground2) {
            final var context = ((ViewGroup)decorView).getContext();
            final var blurView = new ConfigChangeView(blurTarget, context);
            blurView.setTag(blurImpl);
            blurView.setVisibility(View.GONE);
            blurView.setWillNotDraw(true);
            ((ViewGroup)decorView).addView(blurView);
        }
        // The task runs on every call, not only when the marker view is added.
        blurTarget.run();
        final var window = host.getWindow();
        blurImpl.configure(window);
    }
}
