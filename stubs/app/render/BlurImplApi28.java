// Stand-in for androidx.activity.EdgeToEdgeApi28 (renamed): also draws into the display cutout on the short edges.
package app.render;

import android.view.Window;
import android.view.WindowManager;

public class BlurImplApi28 extends BlurImpl {
    @Override
    public void configure(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
