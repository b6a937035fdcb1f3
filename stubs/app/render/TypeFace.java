// Stand-in for androidx.compose.ui.text.font.FontFamily (renamed; a FontListFontFamily of resource fonts, or the system default): the family text is set in.
package app.render;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.util.HashMap;

/** Fonts are resource ids (R.font.gw_*) with the weight each one is; resolve picks the closest weight. */
public final class TypeFace {
    /** FontFamily.Default: the system sans-serif. */
    public static final TypeFace DEFAULT = new TypeFace(new int[0], new int[0]);

    public final int[] resIds;
    public final int[] weights;
    private final HashMap<Integer, Typeface> loaded = new HashMap<>();

    public TypeFace(int[] resIds, int[] weights) {
        if (resIds.length != weights.length) {
            throw new IllegalArgumentException("One weight per font");
        }
        this.resIds = resIds;
        this.weights = weights;
    }

    /** A family of one font. */
    public static TypeFace of(int resId, int weight) {
        return new TypeFace(new int[]{resId}, new int[]{weight});
    }

    /**
     * The typeface for weight (100..900): the font of that weight, else the closest one (a lighter
     * one first below 400, a heavier one first above 500, as FontMatcher does). A font of another
     * weight is shown in its own weight; the system family is given the weight asked for.
     */
    public Typeface resolve(Context context, int weight) {
        if (resIds.length == 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Typeface.create(Typeface.DEFAULT, weight, false);
            }
            return weight >= 600 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        }
        int best = 0;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < weights.length; i++) {
            int distance = Math.abs(weights[i] - weight);
            boolean preferred = weight < 400 ? weights[i] <= weight : weight > 500 ? weights[i] >= weight : true;
            int score = distance * 2 + (preferred ? 0 : 1);
            if (score < bestScore) {
                bestScore = score;
                best = i;
            }
        }
        synchronized (loaded) {
            Typeface typeface = loaded.get(resIds[best]);
            if (typeface == null) {
                typeface = FontLoader.getFont(context, resIds[best]);
                if (typeface == null) {
                    typeface = Typeface.DEFAULT;
                }
                loaded.put(resIds[best], typeface);
            }
            return typeface;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeFace && java.util.Arrays.equals(((TypeFace) other).resIds, resIds)
                && java.util.Arrays.equals(((TypeFace) other).weights, weights);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(resIds) * 31 + java.util.Arrays.hashCode(weights);
    }
}
