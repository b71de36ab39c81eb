package unnamed;

/**
 * A string template's first five pieces in a builder, to which the caller appends the rest.
 */
public final class StringTemplates {
    public static StringBuilder concat(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
