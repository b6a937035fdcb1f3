// Stand-in for androidx.compose.ui.layout.ParentDataModifier (renamed): a modifier element that tells the parent layout something (weight, alignment, id).
package app.render;

public interface ParentDataModifier {
    /** The parent data with this element's part added; parentData is what the inner elements made. */
    Object modifyParentData(Density density, Object parentData);
}
