/*
 * A mutable key view over a SnapshotStateMap. Adding keys goes to unsupported(); removals and
 * lookups go to the map. retainAll reads the persistent map and its modification count under sync.
 * It then builds a trimmed copy and commits it only if the count is unchanged, rereading and
 * retrying otherwise.
 */
package unnamed
import androidx.compose.runtime.snapshots.SnapshotStateMap

class MutableKeySet<K, V>(
    map: SnapshotStateMap<K, V>
) : MutableSet<K>, SnapshotStateMapBase<K, V, K>(map) {

    /**
     * A key alone carries no value to store, so adding is routed to unsupported().
     */
    override fun add(element: K): Boolean = unsupported()

    override fun addAll(elements: Collection<K>): Boolean = unsupported()

    override fun iterator(): MutableIterator<K> = KeyIterator(
        map,
        map.f().c.entries.iterator()
    )

    /**
     * Returns true only when the map's remove gives back a non-null previous value.
     */
    override fun remove(element: K): Boolean = map.remove(element) != null

    override fun retainAll(elements: Collection<K>): Boolean {
        // Copied to a set so each membership check in the loop is a hash lookup.
        val set = elements.toSet()
        val stateMap = map
        var changed = false
        do {
            // The map and its counter are read together, so the counter matches the exact map the
            // builder starts from.
            val (oldMap, currentModification) = synchronized(sync) {
                val record = current(stateMap.o as SnapshotStateMap.StateMapStateRecord<K, V>)
                record.c to record.d
            }
            val builder = oldMap!!.builder()
            var updated = true
            for (entry in stateMap.p) {
                if (!set.contains(entry.key)) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // If no key was removed, the built map equals the old one, and the method returns
            // without a write.
            if (newMap == oldMap) return changed
            synchronized(sync) {
                val record = stateMap.o as SnapshotStateMap.StateMapStateRecord<K, V>
                val snapshot = synchronized(lock) {
                    val snapshot = currentSnapshot()
                    val writable = writableRecord(record, stateMap, snapshot)
                    // Only commit when no other write happened since the read above
                    if (writable.d == currentModification) {
                        writable.c(newMap)
                        // Bumping the counter makes any other writer that read the old count fail
                        // its own check and retry.
                        writable.d++
                    } else {
                        updated = false
                    }
                    snapshot
                }
                notifyWrite(snapshot, stateMap)
            }
        } while (!updated)
        return changed
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        var removed = false
        for (element in elements) {
            // The remove is written first so it always runs. In the order `removed || ...`,
            // short-circuiting would skip every removal after the first success.
            removed = map.remove(element) != null || removed
        }
        return removed
    }

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<K>): Boolean {
        // An empty collection gives true.
        return elements.all { contains(it) }
    }
}
