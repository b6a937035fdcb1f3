package app.render;

import androidx.compose.foundation.layout.LayoutWeightElement;

public interface WeightUtils {
    /**
     * Creates a layout weight element. The weight must be greater than zero and is capped at
     * Float.MAX_VALUE.
     */
    static Modifier weight(float f2) {
        float sanitizeWeight;
        // Written as a negated comparison so that NaN is rejected along with zero and negatives.
        if (!(f2 > 0.0f)) {
            Preconditions.fail("invalid weight; must be greater than zero");
        }
        // Only positive infinity can pass this check, so an infinite weight becomes
        // Float.MAX_VALUE.
        if (f2 > Float.MAX_VALUE) {
            sanitizeWeight = Float.MAX_VALUE;
        } else {
            sanitizeWeight = f2;
        }
        return new LayoutWeightElement(sanitizeWeight, true);
    }
}
