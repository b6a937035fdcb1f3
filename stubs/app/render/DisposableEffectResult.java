// Stand-in for androidx.compose.runtime.DisposableEffectResult (renamed): what a DisposableEffect block returns; disposed when the effect leaves.
package app.render;

public interface DisposableEffectResult {
    void dispose();
}
