package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * A map that coroutines share: it is read and changed under its mutex. The tag names it in the
 * debug log.
 */
class KeyedStore<K, V>(val tag: String) {
    val mutex = Mutex()
    val map = mutableMapOf<K, V>()

    /** The tag, under the name the connection caches log it by. */
    val name: String
        get() = tag

    override fun toString(): String = "$tag=$map"
}
