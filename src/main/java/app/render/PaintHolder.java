package app.render;

/**
 * A value shared with a lambda or helper that may replace it (Kotlin's Ref.ObjectRef): a Paint,
 * the words of the current line...
 */
public final class PaintHolder {
    public Object value;
}
