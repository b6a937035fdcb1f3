// Stand-in for Compose's Color value class boxing (renamed; read in OnboardingScreen): a packed Color long passes through unchanged.
package app.render;

public final class ColorPacking {
    private ColorPacking() {
    }

    public static long pack(long color) {
        return color;
    }
}
