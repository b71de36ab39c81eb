/*
 * Brush that paints with a shader made by createShader for the draw size, caching it and
 * rebuilding only when the size differs from lastSize.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Shader;

public abstract class ShaderBrush2 extends BrushBase {
    public long lastSize = Size.Unspecified;
    public Shader shader;

    @Override
    public final void applyTo(long j, PaintDelegate paintDelegate, float f) {
        Shader shader;
        Shader shader2 = this.shader;
        // shader starts as null, so the first call always creates a shader.
        if (shader2 == null || !Size.equalsImpl(this.lastSize, j)) {
            shader = createShader(j);
            this.shader = shader;
            this.lastSize = j;
        } else {
            shader = shader2;
        }
        long color = paintDelegate.getColor();
        Color2.Companion companion = Color2.Companion;
        // The paint color is forced to Black before the shader is set; each setter runs only when
        // the value differs.
        if (!Color2.equalsColor(color, Color2.Black)) {
            paintDelegate.setColor(Color2.Black);
        }
        if (!Intrinsics.areEqual(paintDelegate.getShader(), shader)) {
            paintDelegate.setShader(shader);
        }
        if (!(paintDelegate.getAlpha() == f)) {
            paintDelegate.setAlpha(f);
        }
    }

    public abstract Shader createShader(long size);
}
