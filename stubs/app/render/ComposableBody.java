// Stand-in for a composable lambda with no parameters (renamed): runs its content in composer.
package app.render;

public interface ComposableBody {
    void render(Composer composer, int changed);
}
