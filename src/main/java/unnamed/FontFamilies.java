/*
 * Shared default font objects: a resolver, a loader and four generic families, each pairing a
 * platform family name with a display label. FontLoader loads a family at a given weight, style
 * and synthesis setting into a StateHolder.
 */
package unnamed;

public abstract class FontFamilies {
    public static final DefaultFontFamilyResolver defaultResolver = new DefaultFontFamilyResolver();
    public static final DefaultFontLoader defaultLoader = new DefaultFontLoader();
    public static final NamedLabel sansSerif = new NamedLabel("sans-serif", "FontFamily.SansSerif");
    public static final NamedLabel serif = new NamedLabel("serif", "FontFamily.Serif");
    public static final NamedLabel monospace = new NamedLabel("monospace", "FontFamily.Monospace");
    public static final NamedLabel cursive = new NamedLabel("cursive", "FontFamily.Cursive");

    public interface FontLoader {
        StateHolder<Object> load(FontFamilies fontFamily, FontWeight weight, int style, int synthesis);
    }

    public static final class DefaultFontFamilyResolver {}
}
