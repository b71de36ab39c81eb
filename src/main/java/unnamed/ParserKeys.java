/*
 * Holds a prebuilt option set of five JSON key names, for matching keys by index.
 */
package unnamed;

public final class ParserKeys {

    public static final JsonKeyReader.Options OPTIONS = JsonKeyReader.Options.of(new String[]{"nm", "c", "o", "tr", "hd"});
}
