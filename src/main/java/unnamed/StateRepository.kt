package unnamed

/** The EngagementStats table of the analytics database (EngagementStatsDao). */
interface StateRepository {
    suspend fun fetchState(): EngagementStats?
    suspend fun fetchCount(): Int
    suspend fun saveState(engagementStats: EngagementStats): UnitValue
    suspend fun removeAt(index: Int): UnitValue
    suspend fun getItem(index: Int): EngagementStats?
    suspend fun selectIndex(index: Int): UnitValue
    suspend fun setTimeout(timeoutMillis: Long): UnitValue
    suspend fun setVolume(maxVolume: Int): UnitValue
}
