/*
 * Presents the values of a snapshot state map as a mutable collection. Adding is refused, while
 * lookups and iteration read through the backing map. Bulk removal runs an optimistic loop. Under
 * sync it reads the current record's persistent map and its d value, builds an edited copy, and
 * writes that copy under lock only if d still matches. Otherwise it retries, and each successful
 * write increments d and notifies the snapshot system.
 */
package unnamed
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SnapshotStateMapValues<K, V>(
    map: SnapshotStateMap<K, V>
) : SnapshotStateMapBase<K, V, V>(map) {
    override fun add(element: V): Boolean = throwUnsupported()

    override fun addAll(elements: Collection<V>): Boolean = throwUnsupported()

    override fun contains(element: V): Boolean = map.containsValue(element)

    /**
     * An empty collection yields true, since all holds vacuously.
     */
    override fun containsAll(elements: Collection<V>): Boolean = elements.all { map.containsValue(it) }

    override fun iterator(): MutableIterator<V> = SnapshotStateMapValuesIterator(
        map,
        map.f().c.entries.iterator()
    )

    /**
     * Removes only the first entry whose value matches, so other keys holding the same value stay.
     * Returns false when no value matches.
     */
    override fun remove(element: V): Boolean {
        map.forEach {
            if (it.value == element) {
                map.remove(it.key)
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Using a set makes membership tests hash lookups, and duplicates in elements have no
        // effect.
        val set = elements.toSet()
        val map = map
        var changed = false
        do {
            val oldMap: PersistentMap<K, V>?
            val modification: Int
            synchronized(sync) {
                val record = current(map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>)
                oldMap = record.c
                modification = record.d
            }
            val builder = oldMap!!.builder()
            var result = true
            // Each entry whose value is in the set is dropped from the builder, and changed
            // records that at least one matched.
            for (entry in map.entries) {
                if (set.contains(entry.value)) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // If nothing was removed, the built map equals the one read, so the method returns
            // without writing or notifying.
            if (newMap == oldMap) {
                return changed
            }
            synchronized(sync) {
                val first = map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
                // Only write if nobody modified the map since it was read; otherwise retry.
                val snapshot = synchronized(lock) {
                    val snapshot = currentSnapshot()
                    val writable = first.writableRecord(map, snapshot)
                    // When d differs, the snapshot is still notified, but result is false and the
                    // loop rebuilds from a fresh read.
                    if (writable.d == modification) {
                        writable.c(newMap)
                        writable.d++
                    } else {
                        result = false
                    }
                    snapshot
                }
                notifyWrite(snapshot, map)
            }
        } while (!result)
        // Reports whether any pass matched an entry, not whether the final write succeeded on the
        // first try.
        return changed
    }

    /**
     * The mirror of removeAll: entries whose value is absent from elements are removed, so an
     * empty collection clears the map.
     */
    override fun retainAll(elements: Collection<V>): Boolean {
        val set = elements.toSet()
        val map = map
        var changed = false
        do {
            val oldMap: PersistentMap<K, V>?
            val modification: Int
            synchronized(sync) {
                val record = current(map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>)
                oldMap = record.c
                modification = record.d
            }
            val builder = oldMap!!.builder()
            var result = true
            for (entry in map.entries) {
                if (!set.contains(entry.value)) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // A map whose values are all in the set builds unchanged, and the method returns false
            // without a write.
            if (newMap == oldMap) {
                return changed
            }
            synchronized(sync) {
                val first = map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
                // Only write if nobody modified the map since it was read; otherwise retry.
                val snapshot = synchronized(lock) {
                    val snapshot = currentSnapshot()
                    val writable = first.writableRecord(map, snapshot)
                    if (writable.d == modification) {
                        writable.c(newMap)
                        writable.d++
                    } else {
                        result = false
                    }
                    snapshot
                }
                notifyWrite(snapshot, map)
            }
        } while (!result)
        return changed
    }
}
