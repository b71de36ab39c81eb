/*
 * Prepared Lottie JSON key table for rectangle shapes, matched by the position of each key.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class RectangleShapeKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
