/*
 * Mutable entry-set view over a BuilderMap. Size, emptiness, lookup, iteration and removal read or
 * change the backing map directly, while additions are rejected. The bulk removal methods call the
 * map's mutability check before delegating to the base class.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntries<K, V> extends AbstractMutableSetBase {
    public final BuilderMap<K, V> backing;

    public MapEntries(BuilderMap<K, V> backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final int getSize() {
        // Reads the backing map's entry count, so the size follows every change made through the
        // map or this view.
        return this.backing.entryCount;
    }

    @Override
    public final boolean add(Object obj) {
        // After the null check, adding through this view always throws, even for a valid entry.
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Objects that are not entries are reported as absent rather than causing an exception.
        if (obj instanceof Map.Entry) {
            BuilderMap<K, V> map = this.backing;
            Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
            return map.containsEntry((Map.Entry) obj);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.backing.containsAllEntries(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new BuilderMap.EntriesIterator<>(this.backing);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "element");
        BuilderMap<K, V> map = this.backing;
        Objects.requireNonNull(map);
        // The mutability check runs before the lookup, so it applies even when the entry is
        // absent.
        map.checkIsMutable();
        int k = map.findKey((K) entry.getKey());
        if (k < 0) {
            return false;
        }
        V[] values = map.valuesArray;
        Intrinsics.checkNotNull(values);
        // A matching key alone is not enough: for a map holding a=1, removing a=2 returns false
        // and leaves a=1 in place.
        if (!Intrinsics.areEqual(values[k], entry.getValue())) {
            return false;
        }
        map.removeKeyAt(k);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        // The mutability check runs first, so it applies even when the base class finds nothing to
        // remove.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }
}
