package app.render;

import android.graphics.Shader;

/**
 * Brush backed by a fixed shader; getShader ignores the requested size and always returns that
 * same shader.
 */
public final class ShaderBrush extends Brush {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    public final Shader getShader(long size) {
        return this.shader;
    }
}
