/*
 * Describes a drawable layer: its pixel bounds, transform (translation, scale, rotation, pivot,
 * camera distance), alpha, elevation and shadow colors, clipping to bounds or to an outline, and a
 * display list that is recorded, drawn into a Canvas and discarded.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.CanvasHolder;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    int getLeft();

    void drawInto(Canvas canvas);

    int getTop();

    void setRotationZ(float value);

    void setClipToBounds(boolean clipToBounds);

    boolean setPosition(int left, int top, int right, int bottom);

    void reset();

    void setScaleX(float value);

    void setScaleY(float value);

    void offsetLeftAndRight(int offset);

    /**
     * Records drawing into the layer: drawBlock receives a DrawCanvas, with the canvas holder and
     * clip path supplied alongside.
     */
    void record(CanvasHolder canvasHolder, GraphicsPath clipPath, Function1<? super DrawCanvas, Unit> drawBlock);

    boolean getClipToOutline();

    void setOutline(Outline outline);

    boolean hasDisplayList();

    boolean getClipToBounds();

    int getRight();

    void offsetTopAndBottom(int offset);

    int getBottom();

    boolean hasOverlappingRendering();

    void setClipToOutline(boolean clipToOutline);

    void setAmbientShadowColor(int color);

    /**
     * Fills the Matrix passed in rather than returning one.
     */
    void getMatrix(Matrix matrix);

    float getElevation();

    void setAlpha(float value);

    float getAlpha();

    void setTranslationX(float value);

    void discardDisplayList();

    int getHeight();

    int getWidth();

    void setTranslationY(float value);

    void setRotationX(float value);

    void setRotationY(float value);

    void setCameraDistance(float value);

    void setPivotX(float value);

    void setPivotY(float value);

    void setElevation(float value);

    void setSpotShadowColor(int color);
}
