/*
 * Downloads one file into a content URI as a foreground WorkManager job, resuming earlier partial
 * downloads. Input data supplies the id, URL, display name and target URI, and an ongoing
 * notification with a Cancel action is shown before any network work. A progress row, keyed by the
 * URI string, supplies a Range offset and switches the output to append mode. The body is then
 * streamed in 8 KiB chunks, and after each chunk the row, the worker progress and the notification
 * are updated. Non-success responses and interruptions return retry, so a later run resumes from
 * the last saved byte count.
 */
package com.zoho.showtime.viewer.download

import okhttp3.Response
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppGlobals
import unnamed.CallContinuation
import unnamed.DebugFlags
import unnamed.DownloadingDataEntity
import unnamed.RetrofitClientProvider
import okhttp3.Request
import com.zoho.showtime.viewer.download.ResponseCallback
import unnamed.formatFileSize
import unnamed.printStackTraceIfDebug
import unnamed.saveProgress
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

class DownloadWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): ListenableWorker.Result {
        // Each required key that is absent fails the work outright, without a retry.
        val id = inputData.getString("KEY_ID") ?: return ListenableWorker.Result.failure()
        val url = inputData.getString("KEY_URL") ?: return ListenableWorker.Result.failure()
        val outputFileName = inputData.getString("KEY_OUTPUT_FILE_NAME") ?: return ListenableWorker.Result.failure()
        val outputUri = inputData.getString("KEY_OUTPUT_URI")?.let { Uri.parse(it) } ?: return ListenableWorker.Result.failure()
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "DownloadWorker:${System.identityHashCode(this)}",
                    "doWork() called with id: $id, outputFileName: $outputFileName"
                )
            } catch (e: Exception) {
                // Debug logging must never break the download
            }
        }
        val intent = Intent(applicationContext, DownloadCancelService::class.java).apply {
            action = "ACTION_CANCEL"
            putExtra("EXTRA_ID", id)
            // The data URI carries WorkManager's own request id, not the input id, so each work
            // gets a distinct PendingIntent even with request code 0; otherwise
            // FLAG_UPDATE_CURRENT would overwrite the extra in another download's cancel intent.
            data = Uri.parse("downloadCancel://${this@DownloadWorker.id}")
        }
        val pendingIntent = PendingIntent.getService(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A numeric id such as "42" becomes notification id 42; any other id falls back to its
        // hash code.
        val notificationId = id.toIntOrNull() ?: id.hashCode()
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "DownloadWorker:${System.identityHashCode(this)}",
                    "createNotification() called with: name = [$outputFileName]"
                )
            } catch (e: Exception) {
            }
        }
        // On Android O and later the channel must exist before a notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Download_worker", "Download", NotificationManager.IMPORTANCE_HIGH)
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "Download_worker").apply {
            setContentTitle(outputFileName)
            setSmallIcon(R.drawable.ic_download_notification_icon)
            setProgress(100, 0, false)
            setOngoing(true)
            setOnlyAlertOnce(true)
            addAction(android.R.drawable.ic_delete, "Cancel", pendingIntent)
        }
        // Promotes the work to a foreground service, and later notify calls with the same id
        // update this same notification.
        setForeground(ForegroundInfo(notificationId, notificationBuilder.build()))
        val downloadProgressDao = ViewerDataBase.getInstance().getDownloadingDataDao()
        // A row found here means an earlier run already wrote part of this file.
        val download = downloadProgressDao.findByUri(outputUri.toString())
        val request = Request.Builder().run {
            url(url)
            // Resume from the stored offset of an earlier partial download
            download?.let {
                addHeader("Range", "bytes=${it.readLength}-")
            }
            build()
        }
        try {
            val call = RetrofitClientProvider.INSTANCE.getOkHttpClient().newCall(request)
            // Keeps the awaiting caller's stack for failures reported by the callback
            val callStack = IOException().apply {
                // Drops the first frame from the captured stack trace.
                stackTrace = stackTrace.copyOfRange(1, stackTrace.size)
            }
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callContinuation = CallContinuation(continuation)
                call.enqueue(ResponseCallback(callContinuation, callStack))
                // Cancelling the coroutine, for example when the work is stopped, also cancels the
                // HTTP call.
                callContinuation.invokeOnCancellation { call.cancel() }
            }
            // A non-success code is logged with its body and then retried.
            if (!response.isSuccessful) {
                val errorBody = response.body?.string()
                AppGlobals.analytics.trackEvent(
                    "Handouts-DownloadApiFailed",
                    hashMapOf("error" to (errorBody ?: ""), "code" to response.code.toString())
                )
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "dowWork failed for $url :: ${errorBody ?: ""}"
                        )
                    } catch (e: Exception) {
                    }
                }
                return ListenableWorker.Result.retry()
            }
            // "wa" appends after the bytes already written, matching the Range offset, while "w"
            // starts a fresh file.
            val outputStream = applicationContext.contentResolver.openOutputStream(outputUri, if (download != null) "wa" else "w")!!
            val responseBody = response.body!!
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            responseBody.byteStream().use { inputStream ->
                outputStream.use {
                    // On resume the stored full length is used, because a ranged response reports
                    // only the remaining part: for a 10 MB file with 4 MB stored, the response
                    // reports 6 MB. A length of zero or less counts as unknown.
                    val totalSize = download?.contentLength ?: responseBody.contentLength()
                    // Counting starts at the stored offset, so progress covers the whole file and
                    // not just this run.
                    var totalBytesRead = download?.readLength ?: 0L
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead = inputStream.read(buffer)
                    while (bytesRead >= 0) {
                        it.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                        // For example, 4,194,304 of 10,485,760 bytes gives 40.0; an unknown size
                        // gives 0.
                        val progress = if (totalSize > 0) totalBytesRead.toFloat() / totalSize * 100 else 0f
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                                    "reading bytes $totalBytesRead, progress: $progress"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        // Saving after every chunk lets a retried run resume at the last byte
                        // count written.
                        downloadProgressDao.saveProgress(DownloadingDataEntity(outputUri.toString(), totalBytesRead, totalSize))
                        setProgress(workDataOf("KEY_PROGRESS" to progress))
                        val value = progress.roundToInt()
                        // With an unknown size the text shows only the bytes read and the bar is
                        // indeterminate.
                        notificationBuilder.setContentText(totalBytesRead.formatFileSize() + (if (totalSize > 0) "/" + totalSize.formatFileSize() else "")).setProgress(100, value, totalSize <= 0)
                        val notification = notificationBuilder.build()
                        notificationManager.notify(
                            notificationId,
                            notification
                        )
                        // A negative read result means end of stream and ends the loop.
                        bytesRead = inputStream.read(buffer)
                    }
                }
            }
            // Completion is recorded against the input id in a separate DAO, not the progress row.
            ViewerDataBase.getInstance().getDataDownloadDao().markCompleted(id)
        } catch (e: Exception) {
            // Cancellation is rethrown so that the stop is not turned into a retry.
            if (e is CancellationException) throw e
            e.printStackTraceIfDebug()
            AppGlobals.analytics.trackEvent("Handouts-DownloadInterrupted", hashMapOf("error" to e.message.orEmpty(), "errorType" to e::class.java.simpleName))
            // Any other failure, including I/O errors mid-stream, is retried, relying on the saved
            // progress.
            return ListenableWorker.Result.retry()
        }
        return ListenableWorker.Result.success()
    }
}
