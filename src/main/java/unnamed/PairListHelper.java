package unnamed;

import java.util.List;

public final class PairListHelper {
    /**
     * Appends a Pair2 of the two strings. The list must be modifiable or add throws.
     */
    public static void addPair(final String s, final String s2, final List list) {
        list.add(new Pair2<>(s, s2));
    }
}
