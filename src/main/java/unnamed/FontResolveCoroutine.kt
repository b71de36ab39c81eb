/*
 * Suspends until the given EntryStore finishes loading, through awaitLoad.
 */
package unnamed

class FontResolveCoroutine {

    suspend fun resolveFont(typefaceLoader: EntryStore) {
        typefaceLoader.awaitLoad()
    }
}
