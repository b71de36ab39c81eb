/*
 * Subclass of PexBase holding one int constant, DEFAULT, fixed at zero.
 */
package unnamed;

public final class Constants extends PexBase {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
