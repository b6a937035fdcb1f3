// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (renamed; also ku.y): remembers a Link per call site and updates its lambda.
package app.render;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /** rememberComposableLambda: the Link remembered here, holding lambda from now on. */
    public static Link rememberLambda(int key, Object lambda, Composer composer) {
        composer.startMovableGroup(Integer.rotateLeft(key, 1), Link.class);
        Object slot = composer.rememberedValue();
        Link link;
        if (slot == ComposeUtils.EMPTY || !(slot instanceof Link)) {
            link = new Link(key, lambda, true);
            composer.updateRememberedValue(link);
        } else {
            link = (Link) slot;
            link.update(lambda);
        }
        composer.endMovableGroup();
        return link;
    }

    /** composableLambda: the same as rememberLambda. */
    public static Link composableLambda(int key, Object lambda, Composer composer) {
        return rememberLambda(key, lambda, composer);
    }

    /** composableLambdaInstance: a Link made outside composition (a top-level lambda). */
    public static Link composableLambdaInstance(int key, Object lambda) {
        return new Link(key, lambda, true);
    }

    /** collectIsFocusedAsState under the name TextFieldKt calls: the focus of the interaction source, as a State. */
    public static State getState(InteractionSource interactionSource, Composer composer, int changed) {
        return interactionSource.focused;
    }
}
