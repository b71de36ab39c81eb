/*
 * Handles a tap on a handout in the list. Link handouts open their address in a browser. File
 * handouts either open a saved copy or start a background download. Download state is stored as a
 * DAO record per material id, and the download itself is WorkManager unique work named by that
 * same id, so both the record and the work queue are consulted before anything new is enqueued.
 * Each outcome is reported as an analytics event.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.download.DownloadWorker
import com.zoho.showtime.viewer.modules.home.handouts.HandoutsListFragment
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.view.View
import androidx.work.WorkInfo
import unnamed.HandoutsItemViewModel as HandoutItem

/**
 * Must run in a coroutine, because the WorkManager query and the file check are moved to the IO
 * dispatcher.
 */
internal suspend fun HandoutsListFragment.handleHandoutClick(handoutItem: HandoutItem) {
    when {
        handoutItem.isLink -> {
            // A link handout must have either a session material or a talk resource. If
            // sessionMaterial is null, the !! on talkResource throws.
            val sessionMaterial = handoutItem.sessionMaterial
            val fileUrl = if (sessionMaterial != null) {
                sessionMaterial.link ?: sessionMaterial.fallbackLink
            } else {
                val talkResource = handoutItem.talkResource!!
                talkResource.link ?: talkResource.fallbackLink
            }
            // With no address available, nothing opens, but the click is still tracked below.
            if (fileUrl != null) {
                LinkUtils.openUrl(requireContext(), fileUrl)
            }
            AppGlobals.analytics.trackEvent("Handouts-ClickedLink", null)
        }

        else -> {
            val dao = ViewerDataBase.getInstance().getDataDownloadDao()
            // A file handout must have a material id, or the !! throws.
            val id = handoutItem.materialId!!

            val downloadedFileInfo = dao.getFileInfo(id)
            if (downloadedFileInfo != null) { // A download was already started for this material
                // The record exists but the file is not marked downloaded. If no work for the id
                // is queued, running or blocked, execution falls through and a fresh download
                // starts.
                if (!downloadedFileInfo.isDownloaded) {
                    // WorkManager's future is awaited with get(), which blocks, so the check runs
                    // on the IO dispatcher.
                    if (withContext(Dispatchers.IO) { isDownloadInProgress(id) }) {
                        if (DebugFlags.loggingEnabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                                    "Download in progress, ignoring click.."
                                )
                            } catch (e: Exception) {
                            }
                        }
                        AppGlobals.analytics.trackEvent("Handouts-ClickedWhenDownloadInProgress", null)
                        showSnackbar(requireView(), R.string.file_not_downloaded_yet)
                        return
                    }
                } else {
                    // The last-used time is updated before the file is checked, so it changes even
                    // when the copy then proves unusable.
                    dao.updateLastUsed(id, System.currentTimeMillis())
                    val uri = Uri.parse(downloadedFileInfo.fileUri)
                    if (withContext(Dispatchers.IO) { isFileUsable(uri) }) {
                        openDownloadedFile(uri, handoutItem)
                        return
                    }
                    // The saved file is gone or unreadable: forget it and download again
                    dao.deleteFileInfo(id)
                    AppGlobals.analytics.trackEvent("Handouts-DownloadedFileNotUsable", null)
                }
            }

            // Supplies the location the download will be written to. A null result ends the click
            // with no record and no work.
            val uri = createDocumentUri(
                handoutItem
            )
            if (uri == null) {
                AppGlobals.analytics.trackEvent("Handouts-FileSaveCancelled", null)
                return
            }

            // The record is saved as not downloaded, so a tap made while the download runs takes
            // the in-progress branch above.
            dao.insert(DownloadDataEntity(id, uri.toString(), false, System.currentTimeMillis()))

            val url = handoutItem.url!!
            // Falls back to the type label when there is no title. For example, title "Slides"
            // with resource type "pdf" gives "Slides.pdf".
            val fileName = handoutItem.title ?: handoutItem.typeLabel
            val fileExtension = handoutItem.getResourceType()
            val outputFileName = "$fileName.$fileExtension"

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The worker reads these keys, so renaming any of them breaks the download.
            val inputData = Data.Builder()
                .putString("KEY_ID", id)
                .putString("KEY_URL", url)
                .putString("KEY_OUTPUT_URI", uri.toString())
                .putString("KEY_OUTPUT_FILE_NAME", outputFileName)
                .build()

            val downloadWorkRequest =
                OneTimeWorkRequestBuilder<DownloadWorker>().setConstraints(
                    constraints
                ).addTag("MATERIAL_DOWNLOAD_TAG")
                    // The talk's tag lets the handouts list follow the download's progress.
                    .addTag(handoutItem.sessionMaterial?.talkId ?: handoutItem.talkResource!!.talkId)
                    .addTag(id).setInputData(inputData).build()

            val workManager = WorkManager.getInstance(AppGlobals.appContext)
            // With KEEP, if unfinished work already exists under this material id, the new request
            // is dropped and the existing download continues.
            workManager.enqueueUniqueWork(
                id, ExistingWorkPolicy.KEEP, downloadWorkRequest
            )
        }
    }
}

private fun HandoutsListFragment.openDownloadedFile(uri: Uri, handoutItem: HandoutItem) {
    val context = requireContext()
    // Only material types 1, 5, 6 and 8 can be opened. Any other value throws, which ends the
    // click with an exception.
    val fileIntentType = when (handoutItem.materialType) {
        1 -> "application/*"
        5 -> "application/pdf"
        6, 8 -> "video/*"
        else -> throw IllegalStateException("Unknown resourceType: ${handoutItem.materialType}")
    }

    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, fileIntentType)
        // Lets the receiving app read the content URI, which it could not open otherwise.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // A missing handler app is treated as a normal outcome rather than an error: it leads to a
    // snackbar.
    val isActivityResolved = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    if (isActivityResolved) {
        AppGlobals.analytics.trackEvent("Handouts-DownloadedFileOpened", null)
    } else {
        AppGlobals.analytics.trackEvent(
            "Handouts-NoAppToOpenDownloadedFile",
            hashMapOf("fileType" to handoutItem.getResourceType())
        )
        showSnackbar(requireView(), R.string.app_not_available_to_open_file)
    }
}

/**
 * Passes the string resource id through to the View extension of the same name.
 */
private fun showSnackbar(view: View, message: Int) = view.showSnackbar(message)

/** Whether the material's download work is queued or running. */
private fun isDownloadInProgress(materialId: String): Boolean =
    WorkManager.getInstance(AppGlobals.appContext).getWorkInfosForUniqueWork(materialId).get()
        .any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.BLOCKED }

/** Whether the saved copy at the uri can still be read and holds data. */
private fun isFileUsable(uri: Uri): Boolean = try {
    // A null descriptor or a zero length counts as unusable. An unknown length, reported as -1,
    // counts as usable. The use block closes the descriptor after its length is read.
    AppGlobals.appContext.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length != 0L } ?: false
} catch (e: Exception) {
    // Any failure to open, such as a missing file or a revoked permission, makes the copy count as
    // unusable.
    false
}

/** A link handout's address, and the download address that stands in when it has none. */
private val SessionMaterial2.link: String?
    get() = linkAddress

private val SessionMaterial2.fallbackLink: String?
    get() = downloadUrl

/**
 * Talk resources follow the same address and fallback pairing as session materials.
 */
private val TalkResourceEntity.link: String?
    get() = linkAddress

private val TalkResourceEntity.fallbackLink: String?
    get() = downloadUrl
