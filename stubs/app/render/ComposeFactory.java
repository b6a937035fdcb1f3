// Stand-in for an R8-merged set of no-argument factory lambdas (renamed); here the default of material3's LocalShapes.
package app.render;

public final class ComposeFactory implements ChoiceCallback {
    /** LocalShapes' default: the material Shapes(). */
    public static final ComposeFactory DEFAULT = new ComposeFactory(0);

    private final int kind;

    private ComposeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return ShapeSet.defaults();
        }
    }
}
