// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (renamed): fetches the emoji font from its provider.
package app.render;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

public final class FontRequestMetadataLoader {
    public final Context context;
    public final FontRequest request;
    /** Guards executor. */
    public final Object lock = new Object();
    /** Where the font is fetched; a thread of its own when none is set. */
    public Executor executor;

    public FontRequestMetadataLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    /** Fetches the font off the calling thread and gives it, or why it failed, to callback. */
    public void load(MetadataRepoLoaderCallback callback) {
        Executor target;
        synchronized (this.lock) {
            target = this.executor;
        }
        Runnable fetch = () -> {
            Typeface typeface;
            try {
                typeface = fetchTypeface();
            } catch (Throwable error) {
                callback.onFailed(error);
                return;
            }
            // The callback gets the bare Typeface here, whereas emoji2's loader builds a
            // MetadataRepo from the font file and can retry under a RetryPolicy.
            callback.onLoaded(typeface);
        };
        if (target != null) {
            target.execute(fetch);
        } else {
            // emoji2 instead creates a background executor for the load.
            new Thread(fetch, "emojiCompat").start();
        }
    }

    private Typeface fetchTypeface() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(this.context, null, this.request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        int resultCode = fonts[0].getResultCode();
        if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
        }
        Typeface typeface = FontsContract.buildTypeface(this.context, null, fonts);
        if (typeface == null) {
            throw new RuntimeException("Unable to open file.");
        }
        return typeface;
    }
}
