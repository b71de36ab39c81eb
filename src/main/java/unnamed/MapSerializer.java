/*
 * Serializes a HashMap using one serializer for keys and one for values. A HashMapDescriptor is
 * built from their two descriptors. The base serializer builds maps through createEmpty, sizes
 * them, and walks their entries through the iterator.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlinx.serialization.KSerializer;

public final class MapSerializer<K, V> extends BaseMapSerializer {

    public final HashMapDescriptor serializer;

    public MapSerializer(final KSerializer<K> kSerializer, final KSerializer<V> vSerializer) {
        super(kSerializer, vSerializer, null);
        Intrinsics.checkNotNull(kSerializer, "kSerializer");
        Intrinsics.checkNotNull(vSerializer, "vSerializer");
        // The descriptor is built once here from both element descriptors and returned unchanged
        // by getDescriptor.
        this.serializer = new HashMapDescriptor(kSerializer.getDescriptor(), vSerializer.getDescriptor());
    }

    @Override
    public final Object createEmpty() {
        return new HashMap<>();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.serializer;
    }

    @Override
    public final int getSize(Object obj) {
        HashMap map = (HashMap) obj;
        Intrinsics.checkNotNull(map, "<this>");
        // Counts one slot for each key and one for each value. For example, 3 entries give 6.
        return map.size() * 2;
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNull(map, "<this>");
        // Iterates entries, so each key arrives with its value.
        return map.entrySet().iterator();
    }

    @Override
    public final int size(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNull(map, "<this>");
        return map.size();
    }

    @Override
    public final Object toMap(Object obj) {
        HashMap map = (HashMap) obj;
        Intrinsics.checkNotNull(map, "<this>");
        // Returns the same map object; no copy is made.
        return map;
    }

    @Override
    public final Object throwUnsupported(Object obj) {
        // checkNotNull on null throws a NullPointerException, so this method never returns.
        Intrinsics.checkNotNull(null, "<this>");
        throw null;
    }
}
