package unnamed

import androidx.work.WorkManager
import com.zoho.showtime.viewer.room.ViewerDataBase

/** The downloads of handouts that DownloadWorker runs, one unique work a material id. */
object HandoutDownloadManager {

    /**
     * Stops the download of the material and forgets it: its work is cancelled and its record and
     * partial progress are removed, so the next click on the handout starts it anew.
     */
    suspend fun cancelDownload(downloadId: String) {
        WorkManager.getInstance(AppGlobals.appContext).cancelUniqueWork(downloadId)
        val database = ViewerDataBase.getInstance()
        database.getDataDownloadDao().getFileInfo(downloadId)?.let { fileInfo ->
            database.getDownloadingDataDao().remove(fileInfo.fileUri)
        }
        database.getDataDownloadDao().deleteFileInfo(downloadId)
    }
}
