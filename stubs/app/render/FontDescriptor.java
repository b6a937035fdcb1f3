// Stand-in for androidx.compose.ui.text.font.FontWeight (renamed), R8-merged with the app's font catalog entry
// (GoogleFonts: key, label, category, shipped weights).
package app.render;

import java.util.Arrays;

/**
 * This stub is not Comparable, unlike FontWeight.
 */
public final class FontDescriptor {
    public static final FontDescriptor NORMAL = new FontDescriptor(400);
    public static final FontDescriptor MEDIUM = new FontDescriptor(500);
    public static final FontDescriptor SEMI_BOLD = new FontDescriptor(600);
    public static final FontDescriptor BOLD = new FontDescriptor(700);

    /** Font weight, 1..1000 (FontWeight.weight). 0 for catalog entries. */
    public final int weight;
    /** Catalog entry: font key, e.g. "nunito". */
    public final String key;
    public final String label;
    public final String category;
    public final int[] weights;

    public FontDescriptor(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
        this.key = null;
        this.label = null;
        this.category = null;
        this.weights = null;
    }

    /**
     * Catalog entries skip the range check and carry weight 0, which FontWeight's constructor
     * would reject.
     */
    public FontDescriptor(String key, String label, String category, int[] weights) {
        this.weight = 0;
        this.key = key;
        this.label = label;
        this.category = category;
        this.weights = weights;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontDescriptor)) {
            return false;
        }
        FontDescriptor that = (FontDescriptor) other;
        return weight == that.weight && java.util.Objects.equals(key, that.key) && java.util.Objects.equals(label, that.label)
                && java.util.Objects.equals(category, that.category) && Arrays.equals(weights, that.weights);
    }

    @Override
    public int hashCode() {
        return key == null ? weight : java.util.Objects.hash(key, label, category) * 31 + Arrays.hashCode(weights);
    }
}
