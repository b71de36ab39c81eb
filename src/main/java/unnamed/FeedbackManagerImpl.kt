/*
 * Stores a feedback report in the Apptics database with one row for each log, diagnostics file or
 * attachment, then schedules SendFeedbackWorker to send it later. It also holds the network calls
 * that worker uses. addFeedback resolves the device and user rows and inserts the feedback. It
 * then gzips logs and diagnostics into the cache directory, inserts the attachment rows, and
 * enqueues work carrying only the feedback row id. When sending, sendFeedback posts the report
 * first; the server's feedId is then used by the attachment uploads.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.feedback.SendFeedbackWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import unnamed.AppticsUserManager as UserManager
import unnamed.AttachmentEntity as AppticsMonitor
import unnamed.FeedbackEntity as Feedback
import unnamed.SessionFlowCollector as UpdateRepository

class FeedbackManagerImpl(
    private val context: Context,
    private val database: AppticsDB,
    private val appticsDeviceManager: DeviceManager,
    private val appticsUserManager: UserManager,
    private val appticsNetwork: UpdateRepository
) : FeedbackManager {

    override fun addFeedback(
        feedInfo: String,
        userId: String?,
        guestInfo: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachmentUris: ArrayList<String>
    ) {
        // Runs on a new IO scope, so addFeedback returns at once and nothing about the outcome
        // reaches the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // If no device row can be resolved, nothing is stored and no work is scheduled.
            val feedback = fetchFeedbackRecord(feedInfo, userId, guestInfo) ?: return@launch
            // The inserted row id, narrowed to Int, links every attachment row and is the only
            // input the worker gets.
            val feedbackId = database.eventDao().insert(feedback).toInt()

            val attachments = mutableListOf<AppticsMonitor>()

            logs?.let {
                // The name is the current millis plus the row id, e.g.
                // <millis>-logFilewithFeedId7. If writing fails, the log attachment is dropped but
                // the feedback is still scheduled.
                writeGzipFile(it, "${System.currentTimeMillis()}-logFilewithFeedId$feedbackId")?.let { logFile ->
                    attachments.add(AppticsMonitor(feedbackId).apply {
                        isLogFile = true
                        filePath = logFile.absolutePath
                    })
                }
            }

            diagnostics?.let {
                writeGzipFile(it, "${System.currentTimeMillis()}-diagnosticsFilewithFeedId$feedbackId")?.let { diagnosticsFile ->
                    attachments.add(AppticsMonitor(feedbackId).apply {
                        isDiagnosticsFile = true
                        filePath = diagnosticsFile.absolutePath
                    })
                }
            }

            // URIs are only recorded as labels here; no file is read or copied.
            for (uri in attachmentUris) {
                attachments.add(AppticsMonitor(feedbackId).apply {
                    isAttachment = true
                    setLabel(uri)
                })
            }

            // Inserted after the feedback row exists, since each row carries its id. An empty list
            // still reaches insertAll.
            database.metricDao().insertAll(attachments)

            val inputData = workDataOf("feedbackRowId" to feedbackId)

            // The worker waits for a connected network and a battery that is not low, and never
            // starts before the 30-minute initial delay.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            val work = OneTimeWorkRequestBuilder<SendFeedbackWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .setInitialDelay(30L, TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(context).enqueue(work)
        }
    }

    /**
     * Builds the feedback row; returns null when no device row can be resolved.
     */
    private suspend fun fetchFeedbackRecord(feedInfo: String, userId: String?, guestInfo: String?): Feedback? {
        // A null userId skips the lookup; a missing user then becomes userRowId -1 below.
        val userInfo = if (userId == null) null else appticsUserManager.getAppUser(userId)

        // -1 means there is no stored device id, so the row id is taken from the current device
        // info instead.
        var deviceRowId: Int = appticsDeviceManager.getDeviceId()
        if (deviceRowId == -1) {
            val appInfo = appticsDeviceManager.getCurrentDeviceInfo() ?: return null
            deviceRowId = appInfo.rowId
        }

        return Feedback(deviceRowId, userInfo?.rowId ?: -1).apply {
            this.feedInfo = feedInfo
            this.guestInfo = guestInfo ?: ""
        }
    }

    fun createRequestBody(file: File, mimeType: String): RequestBody {
        // A mimeType that toMediaType rejects gives a null media type instead of an error, and the
        // body still streams the file.
        val type = try {
            mimeType.toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }

        return file.asRequestBody(type)
    }

    fun writeGzipFile(stringBuilder: StringBuilder, baseFileName: String): File? {
        var file: File? = File(context.cacheDir, baseFileName)
        try {
            // use closes the GZIP stream, which writes the gzip trailer. On IOException the method
            // returns null instead of the file.
            GZIPOutputStream(FileOutputStream(file)).use { gzipOut ->
                gzipOut.write(stringBuilder.toString().toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    /** The network calls of SendFeedbackWorker, each made with the token it is given. */
    val tokenManager: UpdateRepository
        get() = appticsNetwork

    private val api: UpdatesApi
        get() = AppDependencies.INSTANCE.retrofit.create(UpdatesApi::class.java)

    /** Posts the report itself; the answer carries the server's feedid for the attachments. */
    suspend fun sendFeedback(token: String, feedback: Feedback): Call<ResponseBody> {
        val device = appticsDeviceManager.getDeviceInfoWithId(feedback.deviceRowId)
        // -1 is the no-user marker set in fetchFeedbackRecord, so no user lookup is made.
        val user = if (feedback.userRowId == -1) null else appticsUserManager.getUser(feedback.userRowId)
        // Empty guest, device and anonymous ids are sent as null, and the token is passed as a
        // "Bearer " string.
        return api.addFeedback(
            "Bearer $token", context.getMapId(), context.getApid(), feedback.guestMam.ifEmpty { null },
            device?.deviceId?.ifEmpty { null }, device?.anonymousId?.ifEmpty { null }, user?.appticsUserId,
            feedback.feedInfoJson, null
        )
    }

    /** Uploads one attachment of a posted report (its feedId). */
    fun uploadImageAttachment(token: String, feedback: Feedback, part: MultipartBody.Part): Call<ResponseBody> =
        api.addFeedAttachment("Bearer $token", context.getMapId(), context.getApid(), feedback.feedId, part)

    /** Logs and diagnostics go the same way as pictures; the part's name tells them apart. */
    fun uploadFileAttachment(token: String, feedback: Feedback, part: MultipartBody.Part): Call<ResponseBody> =
        uploadImageAttachment(token, feedback, part)
}
