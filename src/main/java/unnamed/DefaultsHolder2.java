/*
 * Holds the default scale constant of 4.
 */
package unnamed;

public final class DefaultsHolder2 {
    public static final float DEFAULT_SCALE = 4.0f;
    public static final DefaultsHolder2 INSTANCE = null;
}
