/*
 * Text span style that, on each draw-state update, sets a shader on the paint from shaderFactory
 * using the packed size in shaderHolder, and applies the fixed text size. The shader is set only
 * once shaderHolder has been assigned.
 */
package unnamed;
import androidx.room.util.CursorUtil;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {

    public final float textSize;
    public final ShaderBrush2 shaderFactory;
    /**
     * Null until assigned from outside; until then, no shader is set.
     */
    public BrushSize shaderHolder;

    public GradientTextStyle(ShaderBrush2 shaderFactory, float textSize) {
        super();
        this.shaderFactory = shaderFactory;
        this.textSize = textSize;
    }

    @Override
    public final void updateDrawState(TextPaint updatablePaint) {
        // A null paint is skipped entirely.
        if (updatablePaint != null) {
            if (shaderHolder!=null){
                final Shader shader = shaderFactory.createShader(shaderHolder.packedValue);
                updatablePaint.setShader(shader);
            }
            // Applied whether or not a shader was set.
            CursorUtil.applyTextSize(updatablePaint, textSize);
        }
    }

}
