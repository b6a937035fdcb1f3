package app.render;

/**
 * The face of a critter, as fractions of its size: eye height, spread either side of the face
 * centre and size, optional eye colour, blush size, nose shape ("none", "round", "beak"...) with
 * its size and height, mouth shape with optional colour and its height, blush height and spread,
 * whiskers, antennae, and the face centre's offset from the middle. x, y, width and height are the
 * eye region derived from those: from the left eye to the right eye at eye height, one eye size
 * tall (criticalBounds frames the eyes with it).
 */
public final class FeatureSet {
    public final float eyeY;
    public final float eyeSpread;
    public final float eyeSize;
    public final String eyeColor;
    public final float blushSize;
    public final String noseShape;
    public final float noseSize;
    public final float noseY;
    public final String mouth;
    public final String mouthColor;
    public final float mouthY;
    public final float blushY;
    public final float blushSpread;
    public final boolean whiskers;
    public final boolean antennae;
    public final float centerX;
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public FeatureSet(float eyeY, float eyeSpread, float eyeSize, String eyeColor, float blushSize, String noseShape,
            float noseSize, float noseY, String mouth, String mouthColor, float mouthY, float blushY, float blushSpread,
            boolean whiskers, boolean antennae, float centerX) {
        this.eyeY = eyeY;
        this.eyeSpread = eyeSpread;
        this.eyeSize = eyeSize;
        this.eyeColor = eyeColor;
        this.blushSize = blushSize;
        this.noseShape = noseShape;
        this.noseSize = noseSize;
        this.noseY = noseY;
        this.mouth = mouth;
        this.mouthColor = mouthColor;
        this.mouthY = mouthY;
        this.blushY = blushY;
        this.blushSpread = blushSpread;
        this.whiskers = whiskers;
        this.antennae = antennae;
        this.centerX = centerX;
        // x is an offset from the middle like centerX, so x + 0.5 is the left eye.
        this.x = centerX - eyeSpread;
        this.y = eyeY;
        this.width = eyeSpread * 2.0F;
        this.height = eyeSize;
    }
}
