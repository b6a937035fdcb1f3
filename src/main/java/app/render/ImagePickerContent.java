package app.render;

import kotlin.Unit;

/**
 * LazyRow content of WidgetEditorKt.imagePickerRow (kind 4): one 34dp circle per built-in
 * backdrop, then the user's image (ComposeLambda kind 1, index -1) once one is stored, then the
 * circle that picks one (WallpaperContent mode 2, through the image launcher). The selected
 * backdrop has an accent ring; a tap reports its index.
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
        scope.items(WallpaperScreens.wallpapers.size(), null, null, (itemScope, indexArg, composerArg, changed) -> {
            final int index = (Integer) indexArg;
            boolean selected = index == selectedIndex;
            Modifier circle = androidx.compose.foundation.a.d(15, null, () -> onPick.invoke(index),
                    ArrayUtil.border(ColorUtils.clip(androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 34.0F), Shapes.ROUND),
                            selected ? 2.5F : 1.0F, selected ? colors.accent : colors.outline, Shapes.ROUND), false);
            WallpaperScreens.wallpaperImage(circle, index, (Composer) composerArg, 0, 0);
            return Unit.INSTANCE;
        });
        if (GlassPrefs.sp.getString("custom_wall", null) != null) {
            scope.item(null, null, new ComposeLambda(selectedIndex, colors, onPick, 1));
        }
        scope.item(null, null, new WallpaperContent(colors, launcher, 2));
        return Unit.INSTANCE;
    }
}
