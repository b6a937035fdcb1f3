package app.render;

/**
 * A tap that hands a fixed value to content: kind 4 is the "your wallpaper" circle of a backdrop
 * row, which selects index -1 (the user's own wallpaper).
 */
public final class ContentCallback implements ChoiceCallback {
    public final ComposableContent content;
    public final int kind;

    public ContentCallback(ComposableContent content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        content.invoke(-1);
        return Unit.INSTANCE;
    }
}
