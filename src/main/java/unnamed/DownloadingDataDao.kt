package unnamed

/**
 * The DownloadingData table: the progress of running downloads, keyed by the target file. Its
 * reads and writes run on the calling thread (the download workers' own threads).
 */
abstract class DownloadingDataDao {
    /** Inserts the row and gives its row id, or -1 when the file has a row already. */
    abstract fun insert(progress: DownloadingDataEntity): Long

    abstract fun update(progress: DownloadingDataEntity)

    abstract fun findByUri(fileUri: String): DownloadingDataEntity?

    /** The file's row, again at each change of the table; nothing while the file has no row. */
    abstract fun getMaterialFile(fileUri: String): io.reactivex.rxjava3.core.Flowable<DownloadingDataEntity>

    abstract fun remove(fileUri: String)
}

/** Stores the progress of the file: a new row, or the file's earlier row updated. */
fun DownloadingDataDao.saveProgress(progress: DownloadingDataEntity) {
    if (insert(progress) == -1L) {
        update(progress)
    }
}
