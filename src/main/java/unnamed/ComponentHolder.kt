/*
 * Keeps one shared ComponentLog of components, reachable as LOG, components or wrapper, all of
 * which return the same object.
 */
package unnamed
import unnamed.LogUtil.logDebug

import kotlinx.coroutines.sync.withLock

/**
 * This object holds all Component-derived objects.
 */
object ComponentHolder {

    val LOG = ComponentLog<Component>(ComponentHolder::class.java.simpleName)

    /** LOG under the names its readers use. */
    val components get() = LOG

    val wrapper get() = LOG

    suspend fun add(component: Component) {
        logDebug(this) { "add() called with component=$component" }
        // Each mutation runs under LOG's mutex, so add, remove and clear from different coroutines
        // never interleave; a caller suspends while another holds the lock.
        LOG.apply { mutex.withLock {
            logDebug(this, tag) { "inside mutex.withLock() of $this" }
            components.add(component)
        } }
    }

    suspend fun remove(component: Component) {
        logDebug(this) { "remove() called with component=$component" }
        LOG.apply { mutex.withLock {
            logDebug(this, tag) { "inside mutex.withLock() of $this" }
            components.remove(component)
        } }
    }

    suspend fun clear() {
        // The components are logged before the lock is taken, so the printed state can differ from
        // what is actually cleared.
        logDebug(this) { "clear() called with components=$LOG" }
        LOG.apply { mutex.withLock {
            logDebug(this, tag) { "inside mutex.withLock() of $this" }
            components.clear()
        } }
    }
}
