// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (renamed in WallpaperContent): rememberComposableLambda.
package app.render;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Link lambda(int key, Object lambda, Composer composer) {
        return ComposableLambdaKt.rememberLambda(key, lambda, composer);
    }
}
