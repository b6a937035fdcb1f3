// Stand-in for androidx.compose.ui.layout.ContentScale.Companion (renamed): the named scales (Crop is WeatherHelper kind 20, the larger of the two ratios).
package app.render;

public final class ContentScales {
    public static final ContentScaling CROP = new WeatherHelper(20);

    private ContentScales() {
    }
}
