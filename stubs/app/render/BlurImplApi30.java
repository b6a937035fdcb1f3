// Stand-in for androidx.activity.EdgeToEdgeApi30 (renamed): draws into the display cutout on every edge.
package app.render;

import android.view.Window;
import android.view.WindowManager;

public class BlurImplApi30 extends BlurImplApi29 {
    @Override
    public void configure(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
