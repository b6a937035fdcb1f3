// Stand-in for androidx.compose.runtime.RememberManager (renamed): hears of remembered values leaving the composition.
package app.render;

public interface RememberManager {
    /** instance left the composition; it hears onForgotten when the changes are applied. */
    void forgetting(Composer.RememberObserver instance);
}
