/*
 * Iterator over a one-element list starting at position i: next and previous check bounds through
 * the base class, move index by one and return the same element.
 */
package unnamed;

public final class SingleElementListIterator<E> extends PersistentVectorBaseIterator<E> {
   public final E element;

   public SingleElementListIterator(E e, int i) {
      super(i, 1);
      this.element = e;
   }

   @Override
   public final E next() {
      ensureNext();
      this.index++;
      return this.element;
   }

   @Override
   public final E previous() {
      ensurePrevious();
      this.index--;
      return this.element;
   }
}
