/*
 * Base for immutable random-access lists whose elements live in ArrayImmutableList or are read
 * through a SubList view. of checks every element with checkElementNotNull and passes the array to
 * fromArray, which returns the shared ArrayImmutableList.EMPTY whenever the length is 0. Indexed
 * add, addAll, remove and set all throw UnsupportedOperationException. equals and hashCode follow
 * the List contract, so they agree with other List types. subList returns a view that reads
 * through to this list by offset, and Builder gathers elements and builds through fromArray.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

abstract class IndexedImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
   /**
    * With size 0 the iterator can never move, so this one instance serves every empty list.
    */
   public static final ListItr EMPTY_ITERATOR;

   static {
      EMPTY_ITERATOR = new ListItr(ArrayImmutableList.EMPTY, 0);
   }

   public static <E> IndexedImmutableList<E> fiveOf(E first, E second, E third, E fourth, E fifth) {
      return of(first, second, third, fourth, fifth);
   }

   /**
    * No element check happens here, so callers must pass arrays that are already checked, as of
    * does.
    */
   public static <E> IndexedImmutableList<E> fromArray(Object[] elements, int length) {
      return (IndexedImmutableList) (length == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(elements, length));
   }

   public static <E> IndexedImmutableList<E> of(Object... elements) {
      int length = elements.length;

      for (int i = 0; i < length; ++i) {
         ArrayChecks.checkElementNotNull(elements[i], i);
      }

      return fromArray(elements, elements.length);
   }

   /**
    * An ImmutableCollection is reused through its list view instead of being copied, unless i()
    * reports a partial view. Any other collection is copied with toArray and checked by of.
    */
   public static <E> IndexedImmutableList<E> copyFrom(Collection<? extends E> collection) {
      if (collection instanceof ImmutableCollection) {
         IndexedImmutableList list = ((ImmutableCollection) collection).b();
         if (list.i()) {
            // A partial view is copied so it does not keep the larger backing array alive.
            Object[] elements = list.toArray();
            list = fromArray(elements, elements.length);
         }
         return list;
      }
      return of(collection.toArray());
   }

   public static <E> IndexedImmutableList<E> copyFromArray(E[] elements) {
      // The clone keeps later writes to the caller's array out of the list. An empty array returns
      // EMPTY without cloning.
      return elements.length == 0 ? ArrayImmutableList.EMPTY : of((Object[]) elements.clone());
   }

   public static <E> IndexedImmutableList<E> singleton(E element) {
      return of(element);
   }

   @Override
   @Deprecated
   public final void add(int index, E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection<? extends E> collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final IndexedImmutableList<E> b() {
      return this;
   }

   @Override
   public int d(Object[] target, int offset) {
      // Copies the elements into target starting at offset and returns the next free index; for
      // example, size 3 at offset 2 fills slots 2 to 4 and returns 5. target must have room, or an
      // ArrayIndexOutOfBoundsException is thrown.
      int size = this.size();

      for (int i = 0; i < size; ++i) {
         target[offset + i] = this.get(i);
      }

      return offset + size;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (other == this) {
         return true;
      } else {
         // Anything that is not a List, or a List of another size, is unequal.
         if (other instanceof List) {
            List list = (List) other;
            int size = this.size();
            if (size == list.size()) {
               // RandomAccess lists are compared by index. Others are walked with two iterators,
               // and a leftover element on either side means the lists are unequal.
               if (list instanceof RandomAccess) {
                  for (int i = 0; i < size; ++i) {
                     if (!DeviceInfoKt.equalsSafe(this.get(i), list.get(i))) {
                        return false;
                     }
                  }
               } else {
                  Iterator iterator = this.iterator();
                  Iterator otherIterator = list.iterator();

                  while (otherIterator.hasNext()) {
                     if (!iterator.hasNext() || !DeviceInfoKt.equalsSafe(iterator.next(), otherIterator.next())) {
                        return false;
                     }
                  }

                  if (iterator.hasNext()) {
                     return false;
                  }

                  return equal;
               }

               return equal;
            }
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      // Uses the List.hashCode formula, 31 * hash + element hash starting from 1, so equal lists
      // of other types hash alike. For example, one element with hash 5 gives 31 + 5 = 36. The
      // double ~ leaves the value unchanged.
      int hash = 1;

      for (int i = 0; i < size; ++i) {
         hash = ~~(this.get(i).hashCode() + hash * 31);
      }

      return hash;
   }

   @Override
   public final int indexOf(Object element) {
      if (element != null) {
         int size = this.size();

         for (int i = 0; i < size; ++i) {
            if (element.equals(this.get(i))) {
               return i;
            }
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element != null) {
         int size = this.size();

         for (int i = size - 1; i >= 0; --i) {
            if (element.equals(this.get(i))) {
               return i;
            }
         }
      }

      return -1;
   }

   @Override
   public final IndexedListIterator<E> listIterator(int index) {
      DurationUtil.checkPosition(index, this.size());
      return (IndexedListIterator) (this.isEmpty() ? EMPTY_ITERATOR : new ListItr(this, index));
   }

   @Override
   public IndexedImmutableList<E> subList(int fromIndex, int toIndex) {
      DurationUtil.checkRange(fromIndex, toIndex, this.size());
      // For example, on a list of 5, subList(0, 5) returns this, subList(2, 2) returns EMPTY, and
      // subList(1, 4) returns a view with offset 1 and length 3.
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else if (length == 0) {
         return ArrayImmutableList.EMPTY;
      } else {
         return new IndexedImmutableList.SubList(fromIndex, length);
      }
   }

   @Override
   public ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final boolean contains(Object element) {
      return indexOf(element) >= 0;
   }

   @Override
   public Iterator iterator() {
      return listIterator(0);
   }

   @Override
   public final ReadOnlyIterator<E> k_3() {
      return listIterator(0);
   }

   @Override
   @Deprecated
   public final E remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E set(int index, E element) {
      throw new UnsupportedOperationException();
   }

   public final class SubList extends IndexedImmutableList<E> {

      public final transient int offset;
      public final transient int length;

      public SubList(int offset, int length) {
         this.offset = offset;
         this.length = length;
      }

      @Override
      public final E get(int index) {
         // The index is checked against this view's length before offset shifts it into the
         // parent.
         DurationUtil.checkIndex(index, this.length);
         return IndexedImmutableList.this.get(index + this.offset);
      }

      @Override
      public final ListIterator listIterator() {
         return this.listIterator(0);
      }

      @Override
      public final IndexedImmutableList<E> subList(int fromIndex, int toIndex) {
         DurationUtil.checkRange(fromIndex, toIndex, this.length);
         // Bounds are checked against the view and then shifted into the parent, so nested views
         // do not stack. For example, subList(1, 3) of a view at offset 2 becomes
         // parent.subList(3, 5).
         IndexedImmutableList<E> parent = IndexedImmutableList.this;
         int offset = this.offset;
         return parent.subList(fromIndex + offset, toIndex + offset);
      }

      @Override
      public final Object[] e() {
         return IndexedImmutableList.this.e();
      }

      @Override
      public final int f() {
         // This is the parent's h plus offset plus length. For example, parent h 0, offset 2 and
         // length 3 give 5 here, while h below gives 2.
         return IndexedImmutableList.this.h() + this.offset + this.length;
      }

      @Override
      public final int h() {
         return IndexedImmutableList.this.h() + this.offset;
      }

      @Override
      public final boolean i() {
         // Always true for a view, which makes copyFrom copy it into a new array.
         return true;
      }

      @Override
      public final Iterator iterator() {
         return listIterator(0);
      }

      @Override
      public final int size() {
         return this.length;
      }
   }

   public static final class ListItr<E> extends IndexedListIterator<E> {
      public final IndexedImmutableList<E> list;

      public ListItr(IndexedImmutableList<E> list, int index) {
         super(list.size(), index);
         this.list = list;
      }
   }

   public static final class Builder<E> extends ImmutableCollection.a<E> {

      @Override
      public final ImmutableCollection.b a(Object element) {
         c((E) element);
         return this;
      }

      public final IndexedImmutableList<E> build() {
         // c is set to true before a and b_3 are handed to fromArray; a b_3 of 0 yields EMPTY.
         c = true;
         return IndexedImmutableList.fromArray(a, b_3);
      }
   }
}
