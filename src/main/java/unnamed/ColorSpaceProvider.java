/*
 * Holds standard CIE white points as x, y chromaticity pairs, plus the D50 white point in XYZ. As
 * a ManagedComponent it always reports ready and has nothing to release.
 */
package unnamed;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

public final class ColorSpaceProvider implements ManagedComponent {
    public static final WhitePoint WHITE_POINT_C = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint WHITE_POINT_D50 = new WhitePoint(0.34567f, 0.3585f);
    public static final WhitePoint WHITE_POINT_D60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint WHITE_POINT_D65 = new WhitePoint(0.31271f, 0.32902f);
    /**
     * XYZ values with Y normalized to 1.0.
     */
    public static final float[] WHITE_POINT_XYZ_D50 = {0.964212f, 1.0f, 0.825188f};

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
