package unnamed

/**
 * A row of the DownloadingData table: how far the download into fileUri has come (readLength of
 * contentLength bytes), so that a later run resumes with a Range request.
 */
data class DownloadingDataEntity(
    @JvmField val fileUri: String,
    @JvmField val readLength: Long,
    @JvmField val contentLength: Long
)
