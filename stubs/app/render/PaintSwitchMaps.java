// Stand-in for the compiler's WhenMappings of Compose's AndroidPaint (renamed): enum ordinals to when-branch numbers.
package app.render;

import android.graphics.Paint;

public final class PaintSwitchMaps {
    /** Paint.Cap ordinal to 1 BUTT, 2 ROUND, 3 SQUARE. */
    public static final int[] $SwitchMap$android$graphics$Paint$Cap;
    /** Paint.Join ordinal to 1 MITER, 2 BEVEL, 3 ROUND. */
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        int[] caps = new int[Paint.Cap.values().length];
        caps[Paint.Cap.BUTT.ordinal()] = 1;
        caps[Paint.Cap.ROUND.ordinal()] = 2;
        caps[Paint.Cap.SQUARE.ordinal()] = 3;
        $SwitchMap$android$graphics$Paint$Cap = caps;
        int[] joins = new int[Paint.Join.values().length];
        joins[Paint.Join.MITER.ordinal()] = 1;
        joins[Paint.Join.BEVEL.ordinal()] = 2;
        joins[Paint.Join.ROUND.ordinal()] = 3;
        $SwitchMap$android$graphics$Paint$Join = joins;
    }

    private PaintSwitchMaps() {
    }
}
