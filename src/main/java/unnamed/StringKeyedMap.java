package unnamed;

import java.util.TreeMap;

/**
 * Keys are compared in a case-insensitive manner.
 */
public final class StringKeyedMap
{
    /**
     * Keys must be Strings. Keys that differ only in case share one entry.
     */
    public final TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    public StringKeyedMap()
    {
        this.map.clear();
    }
}
