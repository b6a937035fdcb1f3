// Stand-in for the renamed merged lambda (called ContentLambda in WallpaperContent) whose kind 10 is the body of WallpaperContent mode 0: the "Your wallpaper" tile.
package app.render;

public final class WallpaperTileLambda implements Function2 {
    public final int kind;
    public final ThemeColors palette;
    public final PermissionRequester launcher;

    public WallpaperTileLambda(int kind, ThemeColors palette, PermissionRequester launcher) {
        this.kind = kind;
        this.palette = palette;
        this.launcher = launcher;
    }

    /** Kind 10: the 56 x 96 tile of WallpaperContent mode 1, which picks an image when tapped. */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            new WallpaperContent(palette, launcher, 1).invoke(LazyItemScope.INSTANCE, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
