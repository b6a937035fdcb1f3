// Stand-in for androidx.compose.foundation.layout.Arrangement's placement functions (renamed): start, end, centre and the space-* spreads.
package app.render;

public final class ArrangementHelper {
    private ArrangementHelper() {
    }

    private static void fill(int[] sizes, int[] out, boolean reverse, float start, float gap) {
        float current = start;
        if (!reverse) {
            for (int i = 0; i < sizes.length; i++) {
                out[i] = Math.round(current);
                current += sizes[i] + gap;
            }
        } else {
            for (int i = sizes.length - 1; i >= 0; i--) {
                out[i] = Math.round(current);
                current += sizes[i] + gap;
            }
        }
    }

    private static int sum(int[] sizes) {
        int total = 0;
        for (int size : sizes) {
            total += size;
        }
        return total;
    }

    public static void placeLeftOrTop(int[] sizes, int[] out, boolean reverse) {
        fill(sizes, out, reverse, 0, 0);
    }

    public static void placeRightOrBottom(int total, int[] sizes, int[] out, boolean reverse) {
        fill(sizes, out, reverse, total - sum(sizes), 0);
    }

    public static void placeCenter(int total, int[] sizes, int[] out, boolean reverse) {
        fill(sizes, out, reverse, (total - sum(sizes)) / 2.0F, 0);
    }

    public static void placeSpaceBetween(int total, int[] sizes, int[] out, boolean reverse) {
        float gap = sizes.length > 1 ? (total - sum(sizes)) / (float) (sizes.length - 1) : 0;
        // With one child and reverse set, this stub still places it at 0, whereas Compose's
        // placeSpaceBetween puts a lone reversed child at the end.
        fill(sizes, out, reverse, sizes.length > 1 ? 0 : (total - sum(sizes)) / 2.0F * 0, gap);
    }

    public static void placeSpaceEvenly(int total, int[] sizes, int[] out, boolean reverse) {
        float gap = (total - sum(sizes)) / (float) (sizes.length + 1);
        fill(sizes, out, reverse, gap, gap);
    }

    public static void placeSpaceAround(int total, int[] sizes, int[] out, boolean reverse) {
        float gap = sizes.length == 0 ? 0 : (total - sum(sizes)) / (float) sizes.length;
        fill(sizes, out, reverse, gap / 2, gap);
    }

    /** Children gapPx apart, the group placed by bias (-1 start, 0 centre, 1 end) in what is left. */
    public static void placeSpaced(int total, int[] sizes, int[] out, boolean reverse, int gapPx, float bias) {
        // Unlike Compose's spacedBy, children that overflow total are not clamped back inside it
        // here.
        int used = sum(sizes) + gapPx * Math.max(0, sizes.length - 1);
        float start = Math.max(0, total - used) / 2.0F * (1 + bias);
        fill(sizes, out, reverse, start, gapPx);
    }
}
