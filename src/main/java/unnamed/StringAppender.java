/*
 * Appends four parts to a builder in argument order; the two methods differ only in which
 * positions are String.
 */
package unnamed;

/**
 * Appends four parts of a generated toString in order.
 */
public final class StringAppender {

    /**
     * A null Object part appends the text null.
     */
    public static void append(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendAll(StringBuilder builder, String first, Object second, String third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
