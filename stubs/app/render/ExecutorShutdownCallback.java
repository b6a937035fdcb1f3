// Stand-in for the callback EmojiCompatInitializer.BackgroundDefaultLoader loads with (renamed): passes the outcome on, then shuts its executor down.
package app.render;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends MetadataRepoLoaderCallback {
    private final MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * Takes a Typeface here, where emoji2's MetadataRepoLoaderCallback.onLoaded is given a
     * MetadataRepo.
     */
    @Override
    public void onLoaded(Typeface typeface) {
        try {
            this.callback.onLoaded(typeface);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            this.callback.onFailed(error);
        } finally {
            this.executor.shutdown();
        }
    }
}
