package unnamed;

/**
 * A thumbnail model's toString end: appends its list position and the closing text.
 */
public final class ThumbnailFormatter {
    private ThumbnailFormatter() {
    }

    public static String format(StringBuilder sb, int listPosition, String end) {
        return sb.append(listPosition).append(end).toString();
    }
}
