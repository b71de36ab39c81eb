/*
 * Walks a buffer of alternating paired slots and returns the second slot of each pair.
 */
package unnamed;

public final class ArrayMapIterator2<K, V> extends BufferIterator<K, V, V> {
    @Override
    public final V next() {
        this.index += 2;
        return (V) this.buffer[this.index - 1];
    }
}
