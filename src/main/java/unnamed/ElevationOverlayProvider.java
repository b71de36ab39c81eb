/*
 * Tints surface-colored backgrounds according to elevation: theme attributes are read once in the
 * constructor, and withElevationOverlay blends the overlay color, plus an optional accent, into a
 * color that matches the surface color, keeping its original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.zoho.showtime.viewer.R;

public final class ElevationOverlayProvider {
    // alpha of the accent overlay, 2% of 255
    public static final int OVERLAY_ALPHA = (int)Math.round(5.1000000000000005);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;
    
    public ElevationOverlayProvider(final Context context) {
        final TypedValue value = ThemeAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        int enabled = 0;
        // 18 is TypedValue.TYPE_INT_BOOLEAN
        if (value != null && value.type == 18 && value.data != 0) {
            enabled = 1;
        }
        final int overlayColor = DurationUtil.resolveColor(context, R.attr.elevationOverlayColor, 0);
        final int accentColor = DurationUtil.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        final int surfaceColor = DurationUtil.resolveColor(context, R.attr.colorSurface, 0);
        final float density = context.getResources().getDisplayMetrics().density;
        this.enabled = (enabled != 0);
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
    
    public final int withElevationOverlay(final int color, float min) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still counts as
        // the surface; any other color is returned unchanged.
        if (this.enabled && ColorMath.setAlpha(color, 255) == this.surfaceColor) {
            if (this.density <= 0.0f || min <= 0.0f) {
                min = 0.0f;
            }
            else {
                // Elevation is divided by density and mapped through a log curve to a blend
                // fraction capped at 1; for example 8 at density 2 gives (4.5 * ln 5 + 2) / 100,
                // about 0.092.
                min = Math.min((4.5f * (float)Math.log1p(min / this.density) + 2.0f) / 100.0f, 1.0f);
            }
            final int alpha = Color.alpha(color);
            int compositeColors = DurationUtil.layerColors(ColorMath.setAlpha(color, 255), this.overlayColor, min);
            if (min > 0.0f) {
                final int accentColor = this.accentColor;
                // The faint accent layer is added only when some overlay was applied and an accent
                // color is set.
                if (accentColor != 0) {
                    compositeColors = ColorMath.compositeColors(ColorMath.setAlpha(accentColor, ElevationOverlayProvider.OVERLAY_ALPHA), compositeColors);
                }
            }
            return ColorMath.setAlpha(compositeColors, alpha);
        }
        return color;
    }
}
