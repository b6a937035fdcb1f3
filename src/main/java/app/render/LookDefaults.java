package app.render;

/** Holder that GlassPrefs.getDefaultLook touches before it returns the look; it keeps no state. */
public final class LookDefaults {
    public static final int defaultValue = 0;
}
