/*
 * Mutable set view over the keys of a MapBuilder. Lookups, size, iteration, removal and clear all
 * go straight to the builder, so changes show in the map. Adding a key is refused with
 * UnsupportedOperationException, because a key alone has no value.
 */
package unnamed;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class MutableKeySetView<K, V> extends MutableSetBase<K> {
    public final MapBuilder<K, V> builder;

    public MutableKeySetView(MapBuilder<K, V> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    @Override
    public final boolean add(K k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.builder.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.builder.count;
    }

    @Override
    public final Iterator<K> iterator() {
        return new KeyIterator<>(this.builder);
    }

    @Override
    public final boolean remove(Object obj) {
        // The key is checked first so that a missing key returns false instead of reporting a
        // removal.
        if (!this.builder.containsKey(obj)) {
            return false;
        }
        this.builder.remove(obj);
        return true;
    }
}
