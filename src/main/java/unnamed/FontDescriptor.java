/*
 * Holds a font's primary and fallback names along with a Typeface that the constructor leaves
 * null.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontDescriptor {
    public Typeface typeface;
    public final String name;
    public final String fallbackName;

    /**
     * The second argument is accepted but not stored.
     */
    public FontDescriptor(String primary, String ignored, String fallback) {
        this.name = primary;
        this.fallbackName = fallback;
    }
}
