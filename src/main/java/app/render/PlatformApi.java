/*
 * Static helpers that call Android framework APIs directly: text classification and selection
 * request builders, display cutout modes on window layout params, and the ImageDecoder allocator.
 * The two no-op methods do nothing.
 */
package app.render;

import android.graphics.ImageDecoder;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

public abstract class PlatformApi {
    public static void noOpPlatform() {
    }

    public static void noOpReset() {
    }

    public static TextClassification.Request.Builder newClassificationRequestBuilder(CharSequence text, int start, int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }

    public static TextSelection.Request.Builder newSelectionRequestBuilder(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE, so decoded images use software memory.
        imageDecoder.setAllocator(1);
    }
}
