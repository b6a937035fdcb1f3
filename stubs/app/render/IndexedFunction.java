// Stand-in for an R8-merged set of no-argument lambdas chosen by index (renamed); AppConstants makes index 25, the default of its composition local.
package app.render;

/**
 * The default factory of a staticCompositionLocalOf whose value must be provided: invoking it
 * means the local was read where no provider set it.
 */
public final class IndexedFunction implements ChoiceCallback {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal " + index + " not present");
    }
}
