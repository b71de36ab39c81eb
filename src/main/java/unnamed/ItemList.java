/*
 * Holds a mutable, publicly exposed ArrayList of Item objects.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList<Item> items = new ArrayList<>();
}
