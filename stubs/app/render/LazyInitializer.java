// Stand-in for an R8-merged kotlin lazy initializer lambda (renamed; Function0 with a kind switch): what GlassPrefs' lazy values start from.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class LazyInitializer implements ChoiceCallback {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                // GlassPrefs.sharedChanges: the built-in collection of looks that the presets
                // screen's "Collection" lists (HomeItems): one per colour of GlassPrefs.defaultPalette,
                // tinted with it, in the four surface styles by turn, with the editor's "Light text"
                // theme (DARK) on dark colours and "Dark text" (LIGHT, bit 4) on light ones.
                List palette = GlassPrefs.defaultPalette;
                ArrayList<HomeItem> looks = new ArrayList<>();
                for (int i = 0; i < palette.size(); i++) {
                    KeyValue colour = (KeyValue) palette.get(i);
                    int tint = (Integer) colour.second;
                    ShadeFlags style = ShadeFlags.entries.get(i % ShadeFlags.entries.size());
                    int darkText = android.graphics.Color.luminance(tint) < 0.5f ? 0 : 4;
                    looks.add(new HomeItem("collection_" + i, (String) colour.first, new LookConfig("", style, tint, darkText)));
                }
                return looks;
            default:
                throw new IllegalStateException("No lazy initializer of kind " + this.kind);
        }
    }
}
