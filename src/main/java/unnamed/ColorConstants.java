/*
 * Holds a single ByteString constant, decoded once from a hex literal when the class loads.
 */
package unnamed;

public final class ColorConstants {
    public static final ByteString DEFAULT_COLOR = ByteString.Companion.decodeHex("000000ffff");
}
