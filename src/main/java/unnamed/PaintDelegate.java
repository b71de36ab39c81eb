/*
 * Declares a paint abstraction with getters and setters for color (as a long), alpha, blend mode,
 * shader, color filter, path effect and filter quality. It also covers stroke width, cap, join and
 * miter, plus the underlying android.graphics.Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import androidx.compose.ui.graphics.PathEffect;

public interface PaintDelegate {
    long getColor();

    int getBlendMode();

    void setAlpha(float alpha);

    float getAlpha();

    void setPathEffect(PathEffect pathEffect);

    void setBlendMode(int i);

    void setFilterQuality(int i);

    float getStrokeWidth();

    ComposeColorFilter getColorFilter();

    Paint getNativePaint();

    void setShader(Shader shader);

    Shader getShader();

    void setStrokeWidth(float strokeWidth);

    void setStrokeCap(int i);

    void setColorFilter(ComposeColorFilter colorFilter);

    int getStrokeCap();

    int getStrokeJoin();

    void setStrokeJoin(int i);

    void setColor(long j);

    PathEffect getPathEffect();

    void setStrokeMiter(float miter);

    float getStrokeMiter();

    int getFilterQuality();
}
