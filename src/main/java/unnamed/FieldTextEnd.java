package unnamed;

/** Ends a toString text that FieldText started: the last value and the closing text. */
public final class FieldTextEnd {
    public static String finish(StringBuilder builder, Object last, String end) {
        return builder.append(last).append(end).toString();
    }
}
