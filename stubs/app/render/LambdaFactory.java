// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (renamed in ContentWrapper): rememberComposableLambda.
package app.render;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static Link create(int key, Object lambda, Composer composer) {
        return ComposableLambdaKt.rememberLambda(key, lambda, composer);
    }
}
