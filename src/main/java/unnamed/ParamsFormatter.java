package unnamed;

import java.util.Map;

/**
 * Writes a table of parameters as "name=value" pairs for a log; null for an empty table.
 */
public final class ParamsFormatter {
    private ParamsFormatter() {
    }

    public static String format(Map<?, ?> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
