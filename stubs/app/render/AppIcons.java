// Stand-in for material-icons' WallpaperKt (renamed): Icons.Filled.Wallpaper, here a plain placeholder shape (a square).
package app.render;

public final class AppIcons {
    private static VectorIcon wallpaper;

    public static VectorIcon wallpaper() {
        if (wallpaper == null) {
            wallpaper = VectorIconBuilder.placeholder("Filled.Wallpaper", new IconPathBuilder().rect(4.0F, 4.0F, 20.0F, 20.0F));
        }
        return wallpaper;
    }

    private AppIcons() {
    }
}
