/*
 * Runs every queued observer of each entry through that entry's callback, then empties the entry's
 * observer list, all while holding the lock on the owner's entries.
 */
package unnamed

class FlushObserversAction(
    val owner: ObserverEntryHolder,
) : () -> Unit {

    override fun invoke() {
        synchronized(owner.entries) {
            with(owner.entries) {
                if (size > 0) {
                    forEach { entry ->
                        with(entry) {
                            // The size is read once, so observers added by a callback during this
                            // pass are not called but are still cleared.
                            val contextCount = observers.size

                            for (index in 0 until contextCount) {
                                callback(observers[index])
                            }

                            observers.clear()
                        }
                    }
                }
            }
        }
    }

}
