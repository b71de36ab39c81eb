/*
 * Exposes an int default of zero, set once at class load.
 */
package unnamed;

public final class DefaultsHolder4 extends DefaultsHolder {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }
}
