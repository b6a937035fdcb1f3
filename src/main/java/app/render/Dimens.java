package app.render;

/** Sizes the main screens share, in dp. */
public final class Dimens {
    /** Height of the bottom tab bar, above the navigation bar inset. */
    public static final float bottomBarHeight = 64.0f;

    private Dimens() {
    }
}
