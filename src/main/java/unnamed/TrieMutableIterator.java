/*
 * A mutable iterator over a PersistentMapBuilder's hash trie that supports remove. next throws
 * ConcurrentModificationException when the builder's modCount has moved since construction or
 * since this iterator's last remove, and it records the key it returned. remove deletes that key
 * through the builder and resyncs the expected count. For collision nodes, remove also rebuilds
 * the iterator stack with removeNode, so iteration resumes at the following key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;

public class TrieMutableIterator<K, V, T> extends TrieIterator<K, V, T> {
    public final PersistentMapBuilder<K, V> builder;
    public boolean canRemove;
    public int expectedModCount;
    public K lastKey;

    public TrieMutableIterator(PersistentMapBuilder<K, V> persistentMapBuilder, BufferIterator<K, V, T>[] bufferIteratorArr) {
        super(persistentMapBuilder.root, bufferIteratorArr);
        Intrinsics.checkNotNullParameter(persistentMapBuilder, "builder");
        this.builder = persistentMapBuilder;
        this.expectedModCount = persistentMapBuilder.modCount;
    }

    public final void removeNode(int i, TrieNode<?, ?> trieNode, K k, int i2) {
        // Each level consumes 5 hash bits. At level 7 the shift is 35, above 30, which only a
        // collision node reaches, so its key-value buffer is scanned two slots at a time for the
        // key.
        int i3 = i2 * 5;
        if (i3 > 30) {
            BufferIterator<K, V, T>[] bufferIteratorArr = this.iterators;
            Object[] objArr = trieNode.buffer;
            bufferIteratorArr[i2].setBuffer(objArr, objArr.length, 0);
            while (!Intrinsics.areEqual(this.iterators[i2].buffer[this.iterators[i2].index], k)) {
                this.iterators[i2].index += 2;
            }
            this.currentIndex = i2;
            return;
        }
        // Example: hash 37 at level 0 gives (37 >> 0) & 31 = 5, bit 32; at level 1, (37 >> 5) & 31
        // = 1, bit 2.
        int bit = 1 << ((i >> i3) & 31);
        if (trieNode.hasEntry(bit)) {
            this.iterators[i2].setBuffer(trieNode.buffer, trieNode.entryCount() * 2, trieNode.entryIndex(bit));
            this.currentIndex = i2;
            return;
        }
        int indexOfNode = trieNode.indexOfNode(bit);
        TrieNode<?, ?> nodeAt = trieNode.nodeAt(indexOfNode);
        // This level's iterator points at the child's index before the descent to the next level.
        this.iterators[i2].setBuffer(trieNode.buffer, trieNode.entryCount() * 2, indexOfNode);
        removeNode(i, nodeAt, k, i2 + 1);
    }

    @Override
    public final T next() {
        if (this.builder.modCount == this.expectedModCount) {
            this.lastKey = nextKey();
            this.canRemove = true;
            return (T) super.next();
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final void remove() {
        // remove needs a preceding next and clears canRemove, so a second remove without a next
        // throws IllegalStateException.
        if (this.canRemove) {
            if (this.isCollision) {
                // The key that next() would return next is read before the removal. Its hash then
                // finds it again in the changed trie.
                K nextKey = nextKey();
                TrieUtils.asMutableMap(this.builder).remove(this.lastKey);
                removeNode(nextKey != null ? nextKey.hashCode() : 0, this.builder.root, nextKey, 0);
            } else {
                TrieUtils.asMutableMap(this.builder).remove(this.lastKey);
            }
            this.lastKey = null;
            this.canRemove = false;
            this.expectedModCount = this.builder.modCount;
            return;
        }
        throw new IllegalStateException();
    }
}
