/*
 * Declares a final subclass of DefaultsBase holding one zero-valued int constant.
 */
package unnamed;

public final class Defaults extends DefaultsBase {
    public static final int defaultValue = 0;
}
