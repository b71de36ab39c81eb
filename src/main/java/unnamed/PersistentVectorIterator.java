/*
 * Mutable list iterator over a VectorBuilder whose elements live in a 32-wide trie (root) followed
 * by a tail array; positions below the tail offset are served by a TrieIterator and later ones
 * straight from builder.tail. modCount snapshots the builder's count to detect outside changes,
 * and lastIndex marks the element last returned so remove and set know their target. Changes made
 * through the iterator are followed by reset or updateRoot to resync size, modCount and the trie
 * iterator.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;

public final class PersistentVectorIterator<T> extends PersistentVectorBaseIterator<T> {
      public TrieIterator<? extends T> trieIterator;
      public final VectorBuilder<T> builder;
      public int modCount;
      public int lastIndex;

      public PersistentVectorIterator(VectorBuilder<T> builder, int index) {
            super(index, builder.getSize());
            Intrinsics.checkNotNullParameter(builder, "builder");
            this.builder = builder;
            modCount = builder.getModCount();
            lastIndex = -1;
            updateRoot();
      }

      @Override
      public final void add(T element) {
            // Inserts at the cursor and advances past the new element, so next returns what
            // followed it; reset clears lastIndex, so remove or set right after add throws
            // IllegalStateException.
            checkForComodification();
            builder.add(this.index, element);
            this.index++;
            reset();
      }

      public final void checkForComodification() {
            if (modCount != builder.getModCount()) {
                  throw new ConcurrentModificationException();
            }
      }

      public final void reset() {
            size = builder.getSize();
            modCount = builder.getModCount();
            lastIndex = -1;
            updateRoot();
      }

      public final void updateRoot() {
            VectorBuilder<T> builder = this.builder;
            Object[] root = builder.root;
            if (root == null) {
                  // With no root every element sits in the tail, and next and previous index
                  // builder.tail directly.
                  this.trieIterator = null;
                  return;
            }
            // Start index of the tail: the size rounded down to a multiple of 32.
            int tailOffset = builder.getSize() - 1 & ~0x1f;
            // Example: size 64 gives tail offset 32, so indices 0–31 come from the trie and 32–63
            // from the tail; the cursor is clamped because the trie iterator only spans up to that
            // offset.
            int index = this.index;
            if (index > tailOffset) {
                  index = tailOffset;
            }
            // Each level consumes 5 bits of index, so rootShift 5 means a two-level trie.
            int treeHeight = this.builder.rootShift / 5 + 1;
            TrieIterator<? extends T> iterator = this.trieIterator;
            if (iterator == null) {
                  this.trieIterator = new TrieIterator<>(root, index, tailOffset, treeHeight);
            } else {
                  Intrinsics.checkNotNull(iterator);
                  iterator.index = index;
                  iterator.size = tailOffset;
                  iterator.treeHeight = treeHeight;
                  if (iterator.path.length < treeHeight) {
                        iterator.path = new Object[treeHeight];
                  }
                  Object[] path = iterator.path;
                  int leafFlag = 0;
                  path[0] = root;
                  // At the trie's end the path is filled for the last trie element (index − 1) and
                  // atLeafBoundary is set instead.
                  if (index == tailOffset) {
                        leafFlag = 1;
                  }
                  iterator.atLeafBoundary = leafFlag != 0;
                  iterator.fillPath(index - leafFlag, 1);
            }
      }

      @Override
      public final T next() {
            checkForComodification();
            checkHasNext();
            int index = this.index;
            lastIndex = index;
            TrieIterator<? extends T> iterator = this.trieIterator;
            if (iterator == null) {
                  Object[] buffer = builder.tail;
                  this.index = index + 1;
                  return (T) buffer[index];
            }
            if (iterator.hasNext()) {
                  this.index++;
                  return iterator.next();
            }
            // The trie is used up, so the element lies in the tail; with tail offset 32, index 40
            // reads tail[8].
            return (T) builder.tail[this.index++ - iterator.size];
      }

      @Override
      public final T previous() {
            checkForComodification();
            checkHasPrevious();
            int index = this.index;
            lastIndex = index - 1;
            TrieIterator<? extends T> iterator = this.trieIterator;
            if (iterator == null) {
                  Object[] buffer = builder.tail;
                  index--;
                  this.index = index;
                  return (T) buffer[index];
            }
            int offset = iterator.size;
            // The element before the cursor is index − 1, which is in the tail only when the
            // cursor is past the tail offset.
            if (index > offset) {
                  Object[] buffer = builder.tail;
                  index--;
                  this.index = index;
                  return (T) buffer[index - offset];
            }
            index--;
            this.index = index;
            return iterator.previous();
      }

      @Override
      public final void remove() {
            checkForComodification();
            int last = this.lastIndex;
            if (last == -1) {
                  throw new IllegalStateException();
            }
            builder.removeAt(last);
            int last1 = this.lastIndex;
            // After next the removed element was before the cursor, so the cursor steps back onto
            // it; after previous the cursor is already there.
            if (last1 < this.index) {
                  this.index = last1;
            }
            reset();
      }

      @Override
      public final void set(T element) {
            checkForComodification();
            int last = this.lastIndex;
            if (last == -1) {
                  throw new IllegalStateException();
            }
            builder.set(last, element);
            // set leaves the size unchanged, so only modCount and the root need refreshing, and
            // lastIndex survives so set may be repeated.
            modCount = builder.getModCount();
            updateRoot();
      }
}
