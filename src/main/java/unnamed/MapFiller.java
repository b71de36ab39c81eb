/*
 * Puts four key/value pairs into the map in argument order.
 */
package unnamed;

import java.util.HashMap;

public final class MapFiller {

    public static void putEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        // Values are boxed to Integer. If keys repeat, the later pair wins: key1 == key3 leaves
        // value3 under that key.
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }
}
