// Stand-in for androidx.compose.ui.graphics.GraphicsLayerScope / ReusableGraphicsLayerScope (renamed): the transform, alpha and clip of a layer, set by a layer block.
package app.render;

public class GraphicsLayerScope implements Density {
    public float alpha = 1.0F;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public float rotationZ;
    public boolean clip;
    public Shape shape = RectangleShape.INSTANCE;
    /** Pivot as fractions of the size (0.5, 0.5 is the centre). */
    public float pivotFractionX = 0.5F;
    public float pivotFractionY = 0.5F;
    public float width;
    public float height;
    public Density density = new DensityImpl(1.0F, 1.0F);

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    /** TransformOrigin (float bits of the x fraction high, y fraction low). */
    public void setTransformOrigin(long origin) {
        pivotFractionX = Float.intBitsToFloat((int) (origin >> 32));
        pivotFractionY = Float.intBitsToFloat((int) origin);
    }

    public long getSize() {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    /** Applies the transform to canvas (translation, then scale and rotation about the pivot). */
    public void applyTo(android.graphics.Canvas canvas) {
        canvas.translate(translationX, translationY);
        float px = width * pivotFractionX;
        float py = height * pivotFractionY;
        if (rotationZ != 0.0F) {
            canvas.rotate(rotationZ, px, py);
        }
        if (scaleX != 1.0F || scaleY != 1.0F) {
            canvas.scale(scaleX, scaleY, px, py);
        }
    }
}
