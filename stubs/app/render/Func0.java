// Stand-in for kotlin.jvm.functions.Function0 (renamed in OnboardingScreen): the same type as ChoiceCallback.
package app.render;

public interface Func0 extends ChoiceCallback {
}
