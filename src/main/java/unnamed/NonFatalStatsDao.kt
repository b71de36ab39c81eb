/*
 * Suspend queries over stored non-fatal reports: read row ids by session, the first row after a
 * row id for a device and user, or rows grouped by device and user; bump failure counters; insert;
 * delete by ids, failure count or session start.
 */
package unnamed

/** The NonFatalStats table of the analytics database (NonFatalStatsDaoImpl). */
interface NonFatalStatsDao {
    suspend fun getRowIdsBySession(sessionId: Long): List<Int?>

    suspend fun getFirstAfterRowId(deviceRowId: Int, userRowId: Int, rowId: Int): NonFatalStat?

    suspend fun getGroupedByDeviceAndUser(): List<NonFatalStat>

    suspend fun incrementSyncFailedCounter(rowIds: List<Int>)

    suspend fun deleteByRowIds(rowIds: List<Int>)

    suspend fun deleteRows(rowIds: List<Int?>)

    suspend fun deleteBySyncFailedCounterAbove(count: Int)

    suspend fun deleteSessionsStartedBefore(time: Long)

    suspend fun insert(stat: NonFatalStat)
}
