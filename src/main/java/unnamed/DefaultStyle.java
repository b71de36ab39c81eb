/*
 * Exposes Styles.DEFAULT through a static field for other code to read.
 */
package unnamed;

public final class DefaultStyle {
    public static final Styles.Style defaultStyle = Styles.DEFAULT;
}
