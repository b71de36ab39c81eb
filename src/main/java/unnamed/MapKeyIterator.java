package unnamed;

public final class MapKeyIterator<K, V> extends BufferIterator<K, V, K> {
    @Override
    public final K next() {
        // each entry takes two slots of the buffer, the key comes first
        int next = this.index += 2;
        // index has already advanced, so next - 2 is this call's slot.
        return (K) this.buffer[next - 2];
    }
}
