/*
 * Hash set base whose static factories deduplicate elements into an open-addressed table sized by
 * l and pick a result class by distinct count. An existing lf2 is reused where allowed. b lazily
 * builds a jf2 from the elements and caches it in p.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class lf2<E> extends ff2<E> implements Set<E> {
    public static final int q;
    public transient jf2<E> p;

    static {
        q = 0;
    }

    // Smallest power of two that keeps the load factor under 0.7.
    public static int l(int size) {
        int max = Math.max(size, 2);
        // 751619276 is 0.7 × 2^30 rounded down. At or above it the result is capped at 2^30.
        if (max < 751619276) {
            int tableSize;
            // Starts at the next power of two at or above max and doubles while 70% of it is below
            // max. 10 gives 16 (11.2 ≥ 10), 12 gives 32 (11.2 < 12), and 0 gives 4.
            for (tableSize = Integer.highestOneBit(max - 1) << 1; tableSize * 0.7 < max; tableSize <<= 1) {}
            return tableSize;
        }
        lx1.m(max < 1073741824, "collection too large");
        return 1073741824;
    }

    public static <E> lf2<E> m(int count, Object... elements) {
        if (count != 0) {
            if (count != 1) {
                int tableSize = l(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int index = 0;
                int hashSum = 0;
                int uniqueCount = 0;
                // Linear probing from i04.h(hashCode). An equal element already in the table is
                // skipped, an unequal one moves the probe to the next slot, and a new one is
                // compacted to elements[uniqueCount] with its hash added to hashSum, so the first
                // of each set of duplicates is kept.
                while (index < count) {
                    Object element = elements[index];
                    sr2.g(element, index);
                    int hashCode = element.hashCode();
                    int probe = i04.h(hashCode);
                    while (true) {
                        int slot = probe & mask;
                        Object existing = table[slot];
                        if (existing == null) {
                            elements[uniqueCount] = element;
                            table[slot] = element;
                            hashSum += hashCode;
                            uniqueCount++;
                        } else if (!existing.equals(element)) {
                            probe++;
                            continue;
                        }
                        index++;
                        break;
                    }
                }
                // The passed array is changed in place: distinct elements end up at the front and
                // the tail is cleared.
                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object only = elements[0];
                    Objects.requireNonNull(only);
                    return new sm5<E>((E) only);
                }
                // Rebuilds with a smaller table when duplicates shrank the set enough. For
                // example, count 12 gives table 32; with 3 distinct elements, l(3) = 8 is below
                // 16, so m runs again.
                if (l(uniqueCount) < tableSize / 2) {
                    return m(uniqueCount, elements);
                }
                int length = elements.length;
                // The array is trimmed only when less than three quarters of it is used. Length 12
                // with 8 distinct gives 8 < 6 + 3, so it is copied.
                Object[] stored = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements;
                return new mt4<>(stored, hashSum, table, mask, uniqueCount);
            }
            Object only = elements[0];
            Objects.requireNonNull(only);
            return new sm5<E>((E) only);
        }
        return (lf2<E>) mt4.x;
    }

    public static <E> lf2<E> n(Collection<? extends E> collection) {
        // Any other input is first copied to a fresh array, so m never alters the caller's
        // collection.
        if (collection instanceof lf2 && !(collection instanceof SortedSet)) {
            lf2 set = (lf2) collection;
            if (!set.i()) {
                return set;
            }
        }
        Object[] array = collection.toArray();
        return m(array.length, array);
    }

    @Override
    public jf2<E> b() {
        jf2<E> list = this.p;
        if (list == null) {
            list = o();
            this.p = list;
        }
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof lf2 && this instanceof mt4) {
            lf2 other = (lf2) o;
            Objects.requireNonNull(other);
            if (other instanceof mt4 && hashCode() != o.hashCode()) {
                return false;
            }
        }
        return fi5.a(this, o);
    }

    public jf2<E> o() {
        Object[] array = toArray();
        jf2.b ignored = jf2.p;
        return jf2.l(array, array.length);
    }

    @Override
    public int hashCode() {
        return fi5.b(this);
    }

    @Override
    public Iterator iterator() {
        return k_3();
    }

    public static final class a<E> extends ff2.a<E> {
        public final lf2.a<E> f(E element) {
            // Nulls are rejected before c is called, and the builder is returned for chaining.
            Objects.requireNonNull(element);
            c(element);
            return this;
        }

        @Override
        public final ff2.b a(Object element) {
            f((E) element);
            return this;
        }
    }
}
