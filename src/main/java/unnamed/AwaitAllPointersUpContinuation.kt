package unnamed

/**
 * Waits for all pointers/fingers to be lifted.
 */
internal suspend fun pu.awaitAllPointersUp() {
    // All the waiting is delegated; this function adds nothing else.
    tx1.a(this)
}
