package app.render;

/** A wallpaper tile's click: makes the built-in backdrop at this position the preview wallpaper. */
public final class PositionClick implements ChoiceCallback {
    public final int index;

    public PositionClick(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        GlassPrefs.setPreviewWall(index);
        return Unit.INSTANCE;
    }
}
