package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The DownloadData table: one row per downloaded handout, keyed by its material id.
 */
abstract class DataDownloadDao : BaseDao<DownloadDataEntity> {
    abstract suspend fun getFileInfo(id: String): DownloadDataEntity?

    abstract suspend fun markCompleted(id: String)

    abstract suspend fun updateLastUsed(id: String, time: Long)

    abstract suspend fun deleteFileInfo(id: String)

    /** Every download record, emitted again whenever the table changes. */
    abstract fun getAll(): Flow<List<DownloadDataEntity>>
}
