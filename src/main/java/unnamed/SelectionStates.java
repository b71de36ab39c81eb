/*
 * Holds four named marker symbols and one shared IdGenerator, all created once when the class
 * loads.
 */
package unnamed;
import kotlinx.coroutines.internal.Symbol;

public final class SelectionStates {
    public static final Symbol ALREADY_SELECTED = new Symbol("ALREADY_SELECTED");
    public static final Symbol NOT_SELECTED = new Symbol("NOT_SELECTED");
    public static final Symbol RESUMED = new Symbol("RESUMED");
    public static final Symbol UNDECIDED = new Symbol("UNDECIDED");
    public static final IdGenerator lock = new IdGenerator();
}
