/*
 * Prebuilt option set of the four JSON key names that font entries use.
 */
package unnamed;

public final class FontKeys {
    public static final JsonKeyReader.Options OPTIONS = JsonKeyReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
