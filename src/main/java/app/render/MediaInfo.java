package app.render;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;

/**
 * What the active media session is playing. duration and position are in milliseconds; artwork is
 * the session's album art, or null.
 */
public final class MediaInfo {
    public final String title;
    public final String artist;
    public final String album;
    public final String packageName;
    public final long duration;
    public final long position;
    public final boolean isPlaying;
    public final Bitmap artwork;

    public MediaInfo(String title, String artist, String album, String packageName, long duration, long position, boolean isPlaying, Bitmap artwork) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.packageName = packageName;
        this.duration = duration;
        this.position = position;
        this.isPlaying = isPlaying;
        this.artwork = artwork;
    }

    /**
     * Reads the controller's metadata and playback state. While playing, the position is carried
     * forward from the state's last update at its playback speed and capped at the duration.
     * Returns null when the session has no title.
     */
    public static MediaInfo from(MediaController controller) {
        if (controller == null) {
            return null;
        }
        MediaMetadata metadata = controller.getMetadata();
        String title = metadata != null ? metadata.getString(MediaMetadata.METADATA_KEY_TITLE) : null;
        if (title == null || title.length() == 0) {
            return null;
        }
        String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
        if (artist == null || artist.length() == 0) {
            artist = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
        }
        String album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
        long duration = Math.max(0L, metadata.getLong(MediaMetadata.METADATA_KEY_DURATION));
        Bitmap artwork = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
        if (artwork == null) {
            artwork = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
        }
        PlaybackState state = controller.getPlaybackState();
        boolean playing = state != null && state.getState() == PlaybackState.STATE_PLAYING;
        long position = 0L;
        if (state != null) {
            position = state.getPosition();
            if (playing && state.getLastPositionUpdateTime() > 0L) {
                long elapsed = SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime();
                position += (long) (elapsed * state.getPlaybackSpeed());
            }
            position = Math.max(0L, position);
            if (duration > 0L) {
                position = Math.min(position, duration);
            }
        }
        return new MediaInfo(title, artist != null ? artist : "", album != null ? album : "", controller.getPackageName(), duration, position, playing, artwork);
    }
}
