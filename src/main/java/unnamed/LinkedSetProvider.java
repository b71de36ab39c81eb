/*
 * Collection adapter whose createCollection returns a new LinkedHashSet on each call; elements
 * added to it keep insertion order, and duplicates are dropped.
 */
package unnamed;
import com.squareup.moshi.JsonAdapter;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class LinkedSetProvider extends CollectionAdapter {
    public LinkedSetProvider(JsonAdapter jsonAdapter) {
        super(jsonAdapter, null);
    }

    @Override // unnamed.CollectionAdapter
    public final Collection createCollection() {
        return new LinkedHashSet();
    }
}
