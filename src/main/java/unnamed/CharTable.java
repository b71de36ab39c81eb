package unnamed;

/**
 * The hex digits, in order, for writing bytes as text.
 */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
