// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement: the weight of a Row or Column child.
package androidx.compose.foundation.layout;

import app.render.Density;
import app.render.Modifier;
import app.render.ParentDataModifier;
import app.render.RowColumnData;

public final class LayoutWeightElement extends Modifier implements ParentDataModifier {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        RowColumnData data = RowColumnData.from(parentData);
        data.weight = weight;
        data.fill = fill;
        return data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutWeightElement && ((LayoutWeightElement) other).weight == weight
                && ((LayoutWeightElement) other).fill == fill;
    }

    @Override
    public int hashCode() {
        // Gives 1 or 0 for fill here, while Compose hashes fill as a Kotlin Boolean, which gives
        // 1231 or 1237.
        return Float.hashCode(weight) * 31 + (fill ? 1 : 0);
    }
}
