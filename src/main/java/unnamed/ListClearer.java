/*
 * Resets a pooled object by clearing it as a List, so the list is empty before reuse.
 */
package unnamed;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
