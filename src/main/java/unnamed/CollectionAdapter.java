/*
 * Adapts an element serializer into a list or set serializer, chosen by the kind given to the
 * constructor. The descriptor built there is what a() returns. f() creates an empty ArrayList or
 * LinkedHashSet builder, n() inserts elements into it, sizeOf() reports its size and m() returns
 * that same builder as the result, so all of them must agree on the builder type that f() made.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class CollectionAdapter extends AbstractCollectionAdapter {

    /**
     * Built once in the constructor from the element serializer's descriptor and a 0 or 1 flag.
     */
    public final CollectionDescriptor adapter;
    // Selects the collection type: 0 builds an ArrayList, otherwise a LinkedHashSet.
    public final int kind;

    public CollectionAdapter(KSerializer elementSerializer, int i) {
        super(elementSerializer);
        this.kind = i;
        // Kind 1 passes flag 1 to CollectionDescriptor; every other value, including 0, passes
        // flag 0.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(elementSerializer, "eSerializer");
                adapter = new CollectionDescriptor(elementSerializer.a(), 1);
                break;
            default:
                Intrinsics.checkNotNullParameter(elementSerializer, "element");
                adapter = new CollectionDescriptor(elementSerializer.a(), 0);
                break;
        }
    }

    @Override
    public final SerialDescriptor a() {
        // Both branches return the one descriptor, because the kind was already applied when it
        // was built.
        switch (kind) {
            case 0:
                return adapter;
            default:
                return adapter;
        }
    }

    @Override
    public final Object f() {
        switch (kind) {
            case 0:
                return new ArrayList<>();
            default:
                return new LinkedHashSet<>();
        }
    }

    @Override
    public final int sizeOf(Object obj) {
        switch (kind) {
            // The cast must match the builder from f(), so a builder of the other kind fails with
            // ClassCastException.
            case 0: {
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list, "<this>");
                return list.size();
            }
            default: {
                AbstractCollection collection = (LinkedHashSet) obj;
                Intrinsics.checkNotNullParameter(collection, "<this>");
                return collection.size();
            }
        }
    }

    @Override
    public final Object l(Object obj) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(null, "<this>");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(null, "<this>");
                throw null;
        }
    }

    @Override
    public final Object m(Object obj) {
        // No copy is made: the builder object itself becomes the result.
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list, "<this>");
                return list;
            }
            default: {
                LinkedHashSet set = (LinkedHashSet) obj;
                Intrinsics.checkNotNullParameter(set, "<this>");
                return set;
            }
        }
    }

    @Override
    public final void n(Object obj, int i, Object element) {
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(list, "<this>");
                // Insertion needs 0 <= i <= size; indices arriving in order 0, 1, 2 simply append,
                // while an index beyond the current size throws IndexOutOfBoundsException.
                list.add(i, element);
                break;
            }
            default: {
                LinkedHashSet set = (LinkedHashSet) obj;
                Intrinsics.checkNotNullParameter(set, "<this>");
                // The index is ignored and duplicates are dropped, so adding "a", "b", "a" leaves
                // a size of 2.
                set.add(element);
                break;
            }
        }
    }
}
