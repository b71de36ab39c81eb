package unnamed;

/**
 * The text that a talk's toString shows for its status: the status number as the server sends it.
 */
public final class StatusNames {
    public static String nameOf(int status) {
        return String.valueOf(status);
    }
}
