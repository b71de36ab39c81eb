/*
 * Int style compared by value: 0 reads as Normal, 1 as Italic, and anything else as Invalid.
 */
package unnamed;

public final class FontStyle {
    public final int style;

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FontStyle) && this.style == ((FontStyle) other).style;
    }

    public FontStyle(int style) {
        this.style = style;
    }

    @Override
    public final int hashCode() {
        return style;
    }

    @Override
    public final String toString() {
        return describeStyle(style);
    }

    /**
     * Any value other than 0 or 1, negatives included, yields "Invalid".
     */
    public static String describeStyle(int style) {
        return style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
    }
}
