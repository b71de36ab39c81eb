/*
 * Serializes maps of K to V by supplying the container hooks that ContainerSerializer calls. The
 * builder is a fresh LinkedHashMap, writing iterates over the map's entries, and size counts come
 * from the map. The descriptor is built from the key and value serializers' descriptors, and the
 * builder keeps entries in insertion order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapSerializer2<K, V> extends ContainerSerializer {
    public final LinkedHashMapDescriptor descriptor;

    public MapSerializer2(KSerializer<K> kSerializer, KSerializer<V> vSerializer) {
        super(kSerializer, vSerializer, null);
        Intrinsics.checkNotNullParameter(kSerializer, "kSerializer");
        Intrinsics.checkNotNullParameter(vSerializer, "vSerializer");
        this.descriptor = new LinkedHashMapDescriptor(kSerializer.getDescriptor(), vSerializer.getDescriptor());
    }

    @Override
    public final int builderSize(Object obj) {
        // Counts each entry as two elements, a key and a value, so a map with 3 entries gives 6.
        AbstractMap toBuilder = (LinkedHashMap) obj;
        Intrinsics.checkNotNullParameter(toBuilder, "<this>");
        return toBuilder.size() * 2;
    }

    @Override
    public final Iterator builderIterator(Object obj) {
        Map obj2 = (Map) obj;
        Intrinsics.checkNotNullParameter(obj2, "<this>");
        return obj2.entrySet().iterator();
    }

    @Override
    public final int valueSize(Object obj) {
        // Counts entries only, unlike builderSize, which counts keys and values separately.
        Map obj2 = (Map) obj;
        Intrinsics.checkNotNullParameter(obj2, "<this>");
        return obj2.size();
    }

    @Override
    public final Object toBuilder(Object obj) {
        // Returns the same instance, not a copy. Any map that is not a LinkedHashMap fails the
        // cast with ClassCastException.
        LinkedHashMap toBuilder = (LinkedHashMap) obj;
        Intrinsics.checkNotNullParameter(toBuilder, "<this>");
        return toBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object builder() {
        // Always starts empty; insertion order is kept for the entries added to it.
        return new LinkedHashMap();
    }

    @Override
    public final Object toResult(Object obj) {
        Intrinsics.checkNotNullParameter(null, "<this>");
        throw null;
    }
}
