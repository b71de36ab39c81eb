/*
 * Brush that returns the same shader for every size, ignoring the size passed to createShader.
 */
package unnamed;

import android.graphics.Shader;

public final class StaticShaderBrush extends ShaderBrush2 {
    public final Shader shader;

    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }

    public StaticShaderBrush(Shader shader) {
        this.shader = shader;
    }
}
