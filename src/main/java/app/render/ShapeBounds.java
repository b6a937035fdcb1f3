package app.render;

import android.graphics.Bitmap;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The data snapshot one widget draw reads (ArrayUtil.loadValues): the text value of every data key
 * ("w.temp", "bat", "m.title"...), the album art, the time it was taken, the media session, and
 * whether it holds preview values.
 */
public final class ShapeBounds {
    /** Data key to display text. */
    public final HashMap values;
    /** The media session's album art, or null. */
    public final Bitmap bitmap;
    public final Calendar calendar;
    public final MediaInfo media;
    /** True for preview snapshots, which fill missing data with sample values. */
    public final boolean loading;

    public ShapeBounds(HashMap values, Bitmap bitmap, Calendar calendar, MediaInfo media, boolean loading) {
        this.values = values;
        this.bitmap = bitmap;
        this.calendar = calendar;
        this.media = media;
        this.loading = loading;
    }
}
