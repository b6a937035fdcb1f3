// Stand-in for Compose animation's AnimationVector1D.
package app.render;

public final class AnimFloat {
    public float value;

    public AnimFloat(float value) {
        this.value = value;
    }
}
