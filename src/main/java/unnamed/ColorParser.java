/*
 * Reads a color from JSON as three or four numbers, optionally wrapped in an array, and returns an
 * Android ARGB int; a missing fourth number means an alpha of 1.0.
 */
package unnamed;
import com.airbnb.lottie.parser.ValueParser;
import com.squareup.moshi.JsonReader;
import kotlinx.coroutines.internal.Symbol;

import android.graphics.Color;

import java.io.IOException;

public final class ColorParser implements ValueParser {
    public static final ColorParser INSTANCE = new ColorParser();
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");
    public static final Symbol LIST_EMPTY = new Symbol("LIST_EMPTY");

    @Override
    public Object parse(JsonReader jsonreader, float f) throws IOException {
        // Token 1 starts an array, token 7 is a number.
        boolean isArray = jsonreader.peek() == 1;
        if (isArray) {
            jsonreader.beginArray();
        }
        double red = jsonreader.nextDouble();
        double green = jsonreader.nextDouble();
        double blue = jsonreader.nextDouble();
        double alpha;
        if (jsonreader.peek() == 7) {
            alpha = jsonreader.nextDouble();
        } else {
            alpha = 1.0;
        }
        if (isArray) {
            jsonreader.endArray();
        }
        // Components given as fractions are scaled to 0..255.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0;
            green *= 255.0;
            blue *= 255.0;
            if (alpha <= 1.0) {
                alpha *= 255.0;
            }
        }
        // The int casts truncate toward zero instead of rounding.
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }
}
