/*
 * Exposes a count together with a list of index providers.
 */
package unnamed;

import java.util.List;

public interface ListHolder {
    int getCount();

    List<IndexProvider> getProviders();
}
