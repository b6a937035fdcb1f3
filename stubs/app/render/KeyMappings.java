// Stand-in for androidx.compose.foundation.text.KeyMappingKt (renamed): the shared base key mapping
// (commonKeyMapping: Ctrl shortcuts, Shift selection, plain navigation), which is SettingsHelper kind 6.
package app.render;

public final class KeyMappings {
    public static final KeyMapHolder defaultMapping = new KeyMapHolder(new SettingsHelper(6));

    private KeyMappings() {
    }
}
