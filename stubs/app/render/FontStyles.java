// Stand-in for an R8-merged grab-bag (renamed): kotlin.io.CloseableKt.closeFinally and Compose's
// AndroidFontUtils.getAndroidTypefaceStyle. Its other members (h, DEFAULT, the CoroutineContext helpers) belong elsewhere.
package app.render;

import android.graphics.Typeface;

import java.io.Closeable;

public final class FontStyles {
    private FontStyles() {
    }

    /** Closes closeable; a failure while closing is added to cause as suppressed (kotlin.io.closeFinally). */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Same as closeFinally, under the R8 name MainActivity calls. */
    public static void m(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Typeface style for a weight and a Compose FontStyle (1 = Italic): weight 600 or more counts as bold. */
    public static int toTypefaceStyle(FontDescriptor fontWeight, int fontStyle) {
        boolean bold = fontWeight.weight >= FontDescriptor.SEMI_BOLD.weight;
        boolean italic = fontStyle == 1;
        if (italic && bold) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        if (italic) {
            return Typeface.ITALIC;
        }
        return Typeface.NORMAL;
    }
}
