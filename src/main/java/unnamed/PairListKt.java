package unnamed;
import java.util.List;
import kotlin.Pair;

import java.util.ArrayList;

public final class PairListKt {
    /**
     * Appends one Pair of first and second to the end of pairs. A null list throws.
     */
    public static void addPair(String first, String second, List pairs) {
        pairs.add(new Pair(first, second));
    }
}
