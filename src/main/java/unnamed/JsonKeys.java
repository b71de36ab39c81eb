/*
 * Prebuilt JsonReader.Options; for TYPE_VALUE_KEYS, "ty" matches as index 0 and "v" as index 1.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonKeys {

    public static final JsonReader.Options EFFECT_KEY = JsonReader.Options.of("ef");
    public static final JsonReader.Options TYPE_VALUE_KEYS = JsonReader.Options.of("ty", "v");
}
