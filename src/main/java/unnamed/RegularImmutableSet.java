/*
 * Immutable hash set that stores its elements twice. The elements array keeps them in order and
 * serves iteration, copying and list views, while an open-addressed table serves contains. The
 * hash code is computed ahead of time and stored, and only the first size slots of elements count
 * as content. EMPTY uses a zero-length array for both, so contains on it returns false at once.
 */
package unnamed;
import com.google.common.collect.ImmutableList;
import kotlin.ResultKt;

import java.util.Iterator;

public final class RegularImmutableSet<E> extends ImmutableSetBase<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * contains indexes this table with h & mask. The table therefore needs at least one null slot,
     * or a search for a missing element never ends.
     */
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] objArr, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = objArr;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Copies only the first size elements and returns the next free index in the target. For
        // example, size 3 written at offset 2 returns 5.
        System.arraycopy(this.elements, 0, objArr, i, this.size);
        return i + this.size;
    }

    @Override
    public final MutableListIterator<E> unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(this.elements, this.size);
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] objArr = this.table;
        if (obj == null || objArr.length == 0) {
            return false;
        }
        // Open addressing: probe linearly until an empty slot is hit
        int h = ResultKt.smear(obj.hashCode());
        while (true) {
            h &= this.mask;
            Object candidate = objArr[h];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            h++;
        }
    }

    @Override
    public final Iterator<E> iterator() {
        return unmodifiableIterator();
    }
}
