// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig (renamed): an EmojiCompat config whose font comes from a font provider.
package app.render;

public final class FontRequestEmojiCompatConfig {
    public final FontRequestMetadataLoader metadataLoader;

    public FontRequestEmojiCompatConfig(FontRequestMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
