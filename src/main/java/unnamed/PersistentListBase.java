/*
 * Base for immutable lists that builds membership, iteration and bulk updates from a few
 * operations supplied by subclasses: indexOf, listIterator, builder, removeAt and removeAllWhere.
 * The modifying methods here return the resulting PersistentList.
 */
package unnamed;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentListBase<E>
        extends TopLevelSomethingList<E>
        implements PersistentList<E> {
    @Override
    public PersistentList<E> addAllPersistent(final Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Elements are added through a builder, so all of them are applied before a single build.
        final Builder<E> builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final boolean containsAll(final Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty argument counts as contained; otherwise the scan stops at the first element not
        // found.
        if (!elements.isEmpty()) {
            final Iterator<? extends Object> iterator = elements.iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            }
            while (this.contains(iterator.next()));
            return false;
        }
        return true;
    }

    @Override
    public final PersistentList<E> removePersistent(E element) {
        final int index = this.indexOf(element);
        // Only the first occurrence is removed, and the same instance is returned when the element
        // is absent.
        return (index != -1) ? this.removeAt(index) : this;
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf((E)o) != -1;
    }

    @Override
    public final Iterator<E> iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final PersistentList<E> removeAllPersistent(final Collection<? extends E> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Removes every element of this list that the given collection contains, not just one
        // occurrence of each.
        return this.removeAllWhere(new ContainsPredicate(collection));
    }

    @Override
    public final List subList(final int fromIndex, final int toIndex) {
        return new RangedList.RangedSubList<>(this, fromIndex, toIndex);
    }
}
