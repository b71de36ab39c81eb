package unnamed

/**
 * A row of the DownloadData table: where a handout (by material id) was saved, whether its
 * download has finished, and when the file was last opened.
 */
data class DownloadDataEntity(
    @JvmField val id: String,
    @JvmField val fileUri: String,
    @JvmField val isDownloaded: Boolean,
    @JvmField val fileAccessedTime: Long
)
