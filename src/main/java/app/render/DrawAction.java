/*
 * Callable whose behaviour depends on kind. Kinds 0 and 1 forward the target and the start/end
 * pair unchanged to LayoutPlacer2.placeAt. Any other kind treats start and end as text positions
 * and maps them to offsets through the layout result. It then gets the selection path between
 * those offsets, shifts the path by the layout's top padding and vertical translation, and adds it
 * to the target OutlinePath.
 */
package app.render;

import android.graphics.Matrix;
import android.graphics.Path;

public final class DrawAction implements ComposableContent {
    public final int kind;
    public final Object target;
    public final int start;
    public final int end;

    public DrawAction(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.start = i;
        this.end = i2;
    }

    @Override // app.render.ComposableContent
    public final Object invoke(Object obj) {
        if (this.kind == 0 || this.kind == 1) {
            LayoutPlacer2.placeAt((LayoutPlacer2) obj, (PlacedItem) this.target, this.start, this.end);
            return UnitValue.INSTANCE;
        }
        OutlinePath pathTarget = (OutlinePath) this.target;
        TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
        TextInput textInput = textLayoutResult.input;
        int offsetOf = textLayoutResult.offsetOf(this.start);
        int offsetOf2 = textLayoutResult.offsetOf(this.end);
        CharSequence text = textInput.text;
        boolean z = false;
        // Offsets must satisfy 0 <= start <= end <= text length. For example, 2 and 5 in a
        // 10-character text pass, and 5 and 2 fail.
        if (offsetOf >= 0 && offsetOf <= offsetOf2) {
            if (offsetOf2 <= text.length()) {
                z = true;
            }
        }
        if (!z) {
            ArgumentChecks.failWithArgument("start(" + offsetOf + ") or end(" + offsetOf2 + ") is out of range [0.." + text.length() + "], or start > end!");
        }
        Path path = new Path();
        TextLayoutHolder textLayoutHolder = textInput.layout;
        textLayoutHolder.layout.getSelectionPath(offsetOf, offsetOf2, path);
        int paddingCompat = textLayoutHolder.topPadding;
        // Top padding is applied only to a non-empty path, so an empty selection stays empty.
        if (paddingCompat != 0 && !path.isEmpty()) {
            path.offset(0.0f, paddingCompat);
        }
        float f = textLayoutResult.translateY;
        // Packed offset: x = 0 in the high bits, y = translateY in the low bits
        long j = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(f) & 4294967295L;
        Matrix matrix = new Matrix();
        // The packed x is 0, so the matrix moves the path only vertically, by translateY.
        matrix.setTranslate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        path.transform(matrix);
        // The shifted path is appended with a zero offset, so the target keeps any paths it
        // already had.
        pathTarget.path.addPath(path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        return UnitValue.INSTANCE;
    }
}
