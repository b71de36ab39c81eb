/*
 * Steps two slots at a time through the inherited buffer, wrapping each adjacent pair in a
 * ValuePair.
 */
package unnamed;

public final class ArrayMapIterator<K, V> extends BufferIterator {
    @Override
    public final Object next() {
        int i = this.index;
        Object[] objArr = this.buffer;
        this.index = i + 2;
        return new ValuePair(objArr[i], objArr[i + 1]);
    }
}
