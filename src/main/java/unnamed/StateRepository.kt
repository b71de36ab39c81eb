/*
 * Suspending read and write operations on engagement stats, callable only from a coroutine or
 * another suspend function.
 */
package unnamed

/** The EngagementStats table of the analytics database (EngagementStatsDao). */
interface StateRepository {
    suspend fun fetchState(): EngagementStats?
    suspend fun fetchCount(): Int
    suspend fun saveState(engagementStats: EngagementStats): Unit
    suspend fun removeAt(index: Int): Unit
    /**
     * The nullable return lets an index with no record yield null.
     */
    suspend fun getItem(index: Int): EngagementStats?
    suspend fun selectIndex(index: Int): Unit
    suspend fun setTimeout(timeoutMillis: Long): Unit
    suspend fun setVolume(maxVolume: Int): Unit
}
