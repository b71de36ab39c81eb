/*
 * Prebuilt Lottie JsonReader options for the four keys, indexed 0 to 3 in the order listed.
 */
package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ProfileJsonKeys {
    public static JsonReader.Options KEYS = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
