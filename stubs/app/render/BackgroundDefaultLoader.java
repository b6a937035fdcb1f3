// Stand-in for androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader (renamed): loads the default emoji font in the background.
package app.render;

import android.content.Context;

public final class BackgroundDefaultLoader {
    public final Context context;

    public BackgroundDefaultLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
