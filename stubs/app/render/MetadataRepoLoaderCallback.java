// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (renamed): told when the emoji font has loaded or failed.
// emoji2 hands over a MetadataRepo (the font with its emoji metadata); nothing here reads the metadata, so it is the Typeface.
package app.render;

import android.graphics.Typeface;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(Throwable error);
}
