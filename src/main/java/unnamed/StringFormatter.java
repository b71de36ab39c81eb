package unnamed;

import java.util.Arrays;

/**
 * Outlined pieces of generated text: the start of a toString and a String.format call.
 */
public final class StringFormatter {

    public static StringBuilder start(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static String formatWith(Object[] args, int count, String format, String expression) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
