package unnamed

/**
 * Suspending loaders of what an earlier analytics library left (AuthProvider): loadPair the
 * device, loadTriple the user and tracking state, loadAccount clears them.
 */
interface DeviceMigration {
    suspend fun loadAccount()
    suspend fun loadPair(): Pair<String, String>?
    suspend fun loadTriple(): Triple<String, String, Int>?
}
