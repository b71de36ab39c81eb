/*
 * Prepared JSON key options for reading the nm, mm and hd keys, which take the indexes 0, 1 and 2.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeJsonKeys {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "mm", "hd");

}
