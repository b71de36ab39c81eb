package unnamed

/** The CrashStats table of the analytics database (CrashStatsDaoImpl). */
interface CrashStatsDao {
    suspend fun getCount(): Int

    suspend fun getNext(deviceRowId: Int, userRowId: Int, rowId: Int): CrashStats?

    suspend fun getGroupedStats(): List<CrashStats>

    suspend fun incrementSyncFailedCounter(ids: List<Int>): UnitValue

    suspend fun insert(crashStats: CrashStats): Long

    suspend fun deleteBySyncFailedCounter(threshold: Int): UnitValue

    suspend fun deleteByRowIds(rowIds: List<Int>): UnitValue

    suspend fun deleteOlderThan(cutoff: Long): UnitValue
}
