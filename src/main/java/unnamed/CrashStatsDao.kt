/*
 * Declares suspending access to the crash statistics rows: a count, a next-row read by three ids,
 * grouped reads, an insert returning a Long, and updates or deletes.
 */
package unnamed

/** The CrashStats table of the analytics database (CrashStatsDaoImpl). */
interface CrashStatsDao {
    suspend fun getCount(): Int

    suspend fun getNext(deviceRowId: Int, userRowId: Int, rowId: Int): CrashStats?

    suspend fun getGroupedStats(): List<CrashStats>

    suspend fun incrementSyncFailedCounter(ids: List<Int>): Unit

    suspend fun insert(crashStats: CrashStats): Long

    suspend fun deleteBySyncFailedCounter(threshold: Int): Unit

    suspend fun deleteByRowIds(rowIds: List<Int>): Unit

    suspend fun deleteOlderThan(cutoff: Long): Unit
}
