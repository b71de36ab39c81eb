package unnamed

/** The CrashStats table of the analytics database (CrashStatsDaoImpl). */
interface CrashStatsDao {
    suspend fun getCount(): Int

    suspend fun getNext(deviceRowId: Int, userRowId: Int, rowId: Int): CrashStats?

    suspend fun getGroupedStats(): List<CrashStats>

    suspend fun incrementSyncFailedCounter(ids: List<Int>)

    suspend fun insert(crashStats: CrashStats): Long

    suspend fun deleteBySyncFailedCounter(threshold: Int)

    suspend fun deleteByRowIds(rowIds: List<Int>)

    suspend fun deleteOlderThan(cutoff: Long)
}
