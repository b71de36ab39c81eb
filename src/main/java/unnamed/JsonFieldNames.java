/*
 * Precompiled option set of three JSON keys for a Lottie reader.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonFieldNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");
}
