package unnamed

/**
 * The DownloadData table: one row per downloaded handout, keyed by its material id.
 */
abstract class DataDownloadDao : BaseDao<DownloadDataEntity> {
    abstract suspend fun getFileInfo(id: String): DownloadDataEntity?

    abstract suspend fun markCompleted(id: String)

    abstract suspend fun updateLastUsed(id: String, time: Long)
}
