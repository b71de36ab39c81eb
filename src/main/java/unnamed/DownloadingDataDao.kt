package unnamed

/**
 * The DownloadingData table: the progress of running downloads, keyed by the target file.
 */
abstract class DownloadingDataDao : BaseDao<DownloadingDataEntity> {
    abstract fun findByUri(fileUri: String): DownloadingDataEntity?

    /** Stores the progress of the file, replacing an earlier row. */
    abstract fun saveProgress(progress: DownloadingDataEntity)

    abstract fun remove(fileUri: String)
}
