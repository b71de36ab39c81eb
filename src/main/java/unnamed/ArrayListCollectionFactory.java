/*
 * Gives Moshi's collection adapter a concrete collection type: it decodes each JSON array into a
 * fresh ArrayList, reading elements through the passed element adapter.
 */
package unnamed;
import com.squareup.moshi.CollectionJsonAdapter;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListCollectionFactory extends CollectionJsonAdapter<Collection<Object>, Object> {
    public ArrayListCollectionFactory(JsonAdapter jsonAdapter) {
        super(jsonAdapter, null);
    }

    @Override
    public final Collection<Object> create() {
        // Each call returns a new, empty, mutable list, so separate decodes never share a list.
        return new ArrayList<>();
    }
}
