// Stand-in for an R8-merged set of no-argument factory lambdas (renamed); here the default of material3's LocalShapes.
package app.render;

public final class ComposeFactory implements ChoiceCallback {
    /** LocalShapes' default: the material Shapes(). */
    public static final ComposeFactory DEFAULT = new ComposeFactory(0);
    /** PresetDefaults' default: a local that must be provided (kind 1). */
    public static final ComposeFactory initial = new ComposeFactory(1);
    /** The same factory, under the second name PresetDefaults reads. */
    public static final ComposeFactory base = initial;

    private final int kind;

    private ComposeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                throw new IllegalStateException("CompositionLocal PresetDefaults.defaults not present");
            default:
                return ShapeSet.defaults();
        }
    }
}
