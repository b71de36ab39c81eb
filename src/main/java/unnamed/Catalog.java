/*
 * Declares lookup of one catalog entry by string, and a list of all entries.
 */
package unnamed;

import java.util.List;

public interface Catalog {
    CatalogEntry findEntry(String str);

    List<CatalogEntry> getEntries();
}
