package unnamed;

public final class StringUtils {
    /**
     * A null argument appears as the text "null", as with any Java string concatenation.
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
