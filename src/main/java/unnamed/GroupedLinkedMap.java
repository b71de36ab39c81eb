/*
 * Groups values under keys in a circular doubly linked list with a sentinel head, plus a HashMap
 * from key to entry. get moves the key's entry to the front and pops its newest value. put appends
 * unseen keys at the back and pushes the value. removeLast scans from the back and drops entries
 * whose value lists are empty, so keys recently passed to get are drained last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends ic4, V> {
    /**
     * Sentinel with a null key: head.next is the front, head.prev is the back, and an empty map
     * links head to itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final HashMap keyToEntries = new HashMap<>();

    public static final class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public ArrayList values;

        public LinkedEntry() {
            this(null);
        }

        public final V removeLastValue() {
            ArrayList arrayList = this.values;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                ArrayList arrayList2 = this.values;
                return (V) arrayList2.remove(size - 1);
            }
            return null;
        }

        public LinkedEntry(K k) {
            // A new entry points at itself, so calling removeEntry on it before it is linked in
            // changes nothing.
            this.prev = this;
            this.next = this;
            this.key = k;
        }
    }

    public static <K, V> void removeEntry(LinkedEntry<K, V> linkedEntry) {
        LinkedEntry<K, V> prev = linkedEntry.prev;
        prev.next = linkedEntry.next;
        linkedEntry.next.prev = prev;
    }

    public final V get(K k) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToEntries.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            this.keyToEntries.put(k, linkedEntry);
        } else {
            // When an entry already exists, a() is called on the key just passed in, and the
            // stored key stays in the entry.
            k.a();
        }
        removeEntry(linkedEntry);
        LinkedEntry<K, V> headEntry = this.head;
        linkedEntry.prev = headEntry;
        linkedEntry.next = headEntry.next;
        headEntry.next = linkedEntry;
        linkedEntry.next.prev = linkedEntry;
        // A key with no stored values still gets an entry and moves to the front, and null is
        // returned.
        return (V) linkedEntry.removeLastValue();
    }

    public final void put(K k, V v) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToEntries.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            removeEntry(linkedEntry);
            LinkedEntry<K, V> headEntry = this.head;
            linkedEntry.prev = headEntry.prev;
            linkedEntry.next = headEntry;
            headEntry.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            this.keyToEntries.put(k, linkedEntry);
        } else {
            k.a();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(v);
    }

    public final V removeLast() {
        // Example: put(A,1) then put(B,2) gives head, A, B, so this returns 2. If get(B) runs
        // first, it returns 2 and moves B to the front, and this then skips the empty B and
        // returns A's 1.
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            V removeLastValue = linkedEntry.removeLastValue();
            if (removeLastValue != null) {
                return removeLastValue;
            }
            removeEntry(linkedEntry);
            this.keyToEntries.remove(linkedEntry.key);
            linkedEntry.key.a();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry linkedEntry = this.head.next;
        boolean hasEntries = false;
        while (!linkedEntry.equals(this.head)) {
            hasEntries = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            ArrayList arrayList = linkedEntry.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
            linkedEntry = linkedEntry.next;
        }
        if (hasEntries) {
            // Trims the trailing separator, so output reads like GroupedLinkedMap( {A:1}, {B:0} ).
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
