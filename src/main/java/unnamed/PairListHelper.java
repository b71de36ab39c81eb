package unnamed;
import kotlin.Pair;

import java.util.List;

public final class PairListHelper {
    /**
     * Appends a Pair of the two strings. The list must be modifiable or add throws.
     */
    public static void addPair(final String s, final String s2, final List list) {
        list.add(new Pair<>(s, s2));
    }
}
