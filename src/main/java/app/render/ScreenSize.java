package app.render;

/**
 * The system bar insets a main screen pads its content with, in dp: top is the status bar,
 * bottom the navigation bar (the bottom bar's height is added by the screens).
 */
public final class ScreenSize {
    public final float top;
    public final float bottom;

    public ScreenSize(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenSize && ((ScreenSize) other).top == top && ((ScreenSize) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(top) * 31 + Float.hashCode(bottom);
    }
}
