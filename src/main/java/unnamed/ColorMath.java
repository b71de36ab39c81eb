/*
 * Integer colour helpers built on android.graphics.Color. They cover source-over compositing of
 * two ARGB colours, replacing a colour's alpha, clamping channels, and converting CIE XYZ values
 * to an sRGB colour int. compositeColors first computes the combined alpha. It then calls
 * blendChannel for each of red, green and blue with that alpha, so every channel is weighted by
 * both input alphas.
 */
package unnamed;

import android.graphics.Color;

public final class ColorMath {
    public static final ThreadLocal<double[]> tempDoubles = new ThreadLocal<>();

    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        // Weights the foreground by its alpha and the background by its alpha times the
        // foreground's transparency. For example, (255, alpha 128) over (0, alpha 255) with
        // combined alpha 255 gives (0 + 255*255*128)/(255*255) = 128. A combined alpha of 0
        // returns 0 and avoids dividing by zero.
        return alpha == 0 ? 0 : (backgroundAlpha * backgroundChannel * (255 - foregroundAlpha) + foregroundChannel * 255 * foregroundAlpha) / (alpha * 255);
    }

    public static int clampChannel(int value) {
        if (value < 0) {
            return 0;
        } else {
            return Math.min(value, 255);
        }
    }

    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int alpha = Color.alpha(foreground);
        // Combined alpha of two layers. A foreground of alpha 128 over a background of alpha 255
        // gives 255 - 127*0/255 = 255.
        alpha = 255 - (255 - alpha) * (255 - backgroundAlpha) / 255;
        int foregroundRed = Color.red(foreground);
        int foregroundRedAlpha = Color.alpha(foreground);
        int backgroundRed = Color.red(background);
        int backgroundRedAlpha = Color.alpha(background);
        int foregroundGreen = Color.green(foreground);
        int foregroundGreenAlpha = Color.alpha(foreground);
        int backgroundGreen = Color.green(background);
        int backgroundGreenAlpha = Color.alpha(background);
        int foregroundBlue = Color.blue(foreground);
        int foregroundBlueAlpha = Color.alpha(foreground);
        int backgroundBlue = Color.blue(background);
        return Color.argb(alpha, blendChannel(foregroundRed, foregroundRedAlpha, backgroundRed, backgroundRedAlpha, alpha), blendChannel(foregroundGreen, foregroundGreenAlpha, backgroundGreen, backgroundGreenAlpha, alpha), blendChannel(foregroundBlue, foregroundBlueAlpha, backgroundBlue, Color.alpha(background), alpha));
    }

    public static int setAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Keeps the low 24 RGB bits and puts the new alpha in the top byte. For example,
            // 0xFF112233 with alpha 0x80 becomes 0x80112233. Values outside 0 to 255 throw
            // instead.
            return 16777215 & color | alpha << 24;
        } else {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
    }

    public static int xyzToColor(double x, double y, double z) {
        // Expects XYZ on a 0 to 100 scale. The matrix gives linear sRGB, and dividing by 100
        // brings it into 0 to 1.
        double linearRed = (3.2406D * x + -1.5372D * y + -0.4986D * z) / 100.0D;
        double linearGreen = (-0.9689D * x + 1.8758D * y + 0.0415D * z) / 100.0D;
        double linearBlue = (0.0557D * x + -0.204D * y + 1.057D * z) / 100.0D;
        double red;
        double green;
        double blue;
        // Applies the sRGB transfer curve: a power of 1/2.4 above the threshold, and a linear
        // factor of 12.92 below it.
        if (linearRed > 0.0031308D) {
            red = Math.pow(linearRed, 0.4166666666666667D) * 1.055D - 0.055D;
        } else {
            red = linearRed * 12.92D;
        }

        if (linearGreen > 0.0031308D) {
            green = Math.pow(linearGreen, 0.4166666666666667D) * 1.055D - 0.055D;
        } else {
            green = linearGreen * 12.92D;
        }

        if (linearBlue > 0.0031308D) {
            blue = Math.pow(linearBlue, 0.4166666666666667D) * 1.055D - 0.055D;
        } else {
            blue = 12.92D * linearBlue;
        }

        // Out-of-gamut inputs can yield channels below 0 or above 255. They are rounded, then
        // clamped into range before packing.
        return Color.rgb(
                clampChannel((int)Math.round(255.0D * red)),
                clampChannel((int)Math.round(255.0D * green)),
                clampChannel((int)Math.round(255.0D * blue))
        );
    }
}
