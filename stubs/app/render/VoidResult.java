// Stand-in for kotlin.Unit (renamed in OnboardingScreen).
package app.render;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
