/*
 * An immutable map in which b returns a new instance built on the node's result and adds result.b
 * to p. Lookups hash the key and start from depth 0.
 */
package unnamed

class PersistentHashMap<K, V>(
    private val node: jh6<K, V>, val p: Int
    ) : n0<K, V>(), u74<K, V> {

    fun b(key: K, value: V): PersistentHashMap<K, V> {
        // When w returns null, the map is unchanged and the same instance is returned.
        val result = node.w(key.hashCode(), key, value, 0) ?: return this
        return PersistentHashMap(result.a, p + result.b)
    }

    override fun a(): u74.a<K, V> = f74(this)

    override fun containsKey(key: K) = node.e(key.hashCode(), key, 0)

    override fun get(key: K) = node.i(key.hashCode(), key, 0)

    companion object {
        // This one instance is shared, and emptyOf casts it to the requested types.
        private val r = PersistentHashMap<Any?, Any?>(jh6.f, 0)

        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyOf(): PersistentHashMap<K, V> = r as PersistentHashMap<K, V>
    }

}
