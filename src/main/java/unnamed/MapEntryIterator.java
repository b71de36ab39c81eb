/*
 * Walks a flat buffer that alternates keys and values, and wraps each pair in a MapEntry linked to
 * parentIterator.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntryIterator<K, V> extends BufferIterator {
    public final MapBuilderIterator<K, V> parentIterator;

    public MapEntryIterator(MapBuilderIterator<K, V> parentIterator) {
        Intrinsics.checkNotNullParameter(parentIterator, "parentIterator");
        this.parentIterator = parentIterator;
    }

    // Consumes a key/value pair from the buffer on each call.
    @Override
    public final Object next() {
        // The index moves ahead by two before the read. From index 0 it becomes 2, and the entry
        // takes buffer[0] as the key and buffer[1] as the value.
        int position = this.index + 2;
        this.index = position;
        Object[] buffer = this.buffer;
        return new MapEntry<>(this.parentIterator, buffer[position - 2], buffer[position - 1]);
    }
}
