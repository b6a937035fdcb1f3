package app.render;

import kotlin.Unit;

/**
 * LazyRow content of WidgetEditorKt.imagePickerRow (kind 4): one 56dp thumbnail per built-in
 * backdrop, then "Your image" (index -1, picked with the image launcher when none is stored).
 * The selected backdrop has an accent ring; a tap reports its index.
 */
public final class ImagePickerContent implements ComposableContent {
    private final ThemeColors colors;
    private final PermissionRequester launcher;
    private final int selectedIndex;
    private final ComposableContent onPick;
    private final int kind;

    public ImagePickerContent(ThemeColors colors, PermissionRequester launcher, int selectedIndex, ComposableContent onPick, int kind) {
        this.colors = colors;
        this.launcher = launcher;
        this.selectedIndex = selectedIndex;
        this.onPick = onPick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        final int builtIns = WallpaperScreens.wallpapers.size();
        scope.items(builtIns + 1, null, null, (itemScope, indexArg, composerArg, changed) -> {
            int position = (Integer) indexArg;
            final int index = position < builtIns ? position : -1;
            Composer composer = (Composer) composerArg;
            boolean selected = index == selectedIndex;
            Modifier tile = androidx.compose.foundation.a.d(15, null, () -> {
                String custom = GlassPrefs.sp.getString("custom_wall", null);
                if (index == -1 && (custom == null || selectedIndex == -1)) {
                    // No image yet, or "Your image" tapped again: pick one.
                    launcher.launch("image/*");
                } else {
                    onPick.invoke(index);
                }
                return Unit.INSTANCE;
            }, ArrayUtil.border(ColorUtils.clip(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 56.0F), Shapes.rounded(14.0F)),
                    selected ? 3.0F : 1.0F, selected ? colors.accent : colors.outline, Shapes.rounded(14.0F)), false);
            WallpaperScreens.wallpaperImage(tile, index, composer, 0, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
