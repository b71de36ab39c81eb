package unnamed;

/**
 * Joins the parts of a message into one string: text and values in the order given.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder begin(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
