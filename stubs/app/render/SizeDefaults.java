// Stand-in for the renamed size constant of WeatherHelper's drawable image: the app icon box, in dp.
package app.render;

public final class SizeDefaults {
    /** The square an app icon drawable fills, in dp. */
    public static final float FILL = 40.0F;

    private SizeDefaults() {
    }
}
