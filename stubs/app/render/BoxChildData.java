// Stand-in for androidx.compose.foundation.layout.BoxChildDataNode (renamed): a Box child's own alignment (BoxScope.align, matchParentSize).
package app.render;

public final class BoxChildData extends Modifier implements ParentDataModifier {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public BoxChildData(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
