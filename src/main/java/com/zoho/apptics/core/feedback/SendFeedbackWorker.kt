/*
 * Uploads one stored feedback row and its attachments as a WorkManager job. doWork reads the row
 * id from the input data and loads the entity. It then does one of three things: drops the
 * feedback after repeated failures, resumes the attachment upload if a feed id is already stored,
 * or posts the feedback and saves the returned id. syncAttachments uploads each attachment with an
 * auth token and deletes the feedback once none remain. Because feedId is saved before the
 * attachments are uploaded, a retried run skips posting the feedback again.
 */
package com.zoho.apptics.core.feedback

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zoho.apptics.core.AppticsDB
import okhttp3.MultipartBody
import java.io.File
import java.net.URI
import unnamed.AppDependencies
import unnamed.FeedbackEntity
import unnamed.FeedbackManagerImpl

public class SendFeedbackWorker(context: Context, val workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    val appticsDb: AppticsDB

    val repository: FeedbackManagerImpl by lazy { AppDependencies.INSTANCE.feedbackManager }

    init {
        if (AppDependencies.appContext == null)
            // The database is read from AppDependencies on the next line, so the context has to be
            // set first if it is missing.
            AppDependencies.appContext = context
        appticsDb = AppDependencies.INSTANCE.appticsDB
    }

    override suspend fun doWork(): Result {
        // A missing or non-Int value becomes -1, which fails the job without a retry.
        val feedbackRowId = workerParams.inputData.keyValueMap["feedbackRowId"] as? Int ?: -1

        if (feedbackRowId == -1)
            return Result.failure()

        // If no row matches the id, the job fails without a retry.
        val feedback = appticsDb.eventDao.getFeedback(feedbackRowId) ?: return Result.failure()

        // Gives up on the feedback after three failed attempts
        if (feedback.syncFailedCounter >= 3) {
            appticsDb.eventDao.delete(feedback)
            appticsDb.metricDao.deleteFailedAttachments(feedback.rowId)
            return Result.failure()
        }

        // The feedback itself is already posted; only its attachments are left
        if (feedback.feedId != -1L)
            return syncAttachments(feedback)

        val feedbackResponse = repository.tokenManager.withAuthToken(feedback.deviceRowId, feedback.userRowId) { token ->
            repository.sendFeedback(token, feedback)
        }
        // Both a failed response and an absent feedid give 0, since optLong falls back to 0.
        val feedbackId = if (feedbackResponse.isSuccess) feedbackResponse.data.optLong("feedid") else 0L

        return if (feedbackId == 0L) {
            // The counter is stored so that later runs can see it. For example, counters 0, 1 and
            // 2 each lead to a retry, and the run that reads 3 deletes the feedback.
            feedback.syncFailedCounter++
            appticsDb.eventDao.update(feedback)
            Result.retry()
        } else {
            feedback.feedId = feedbackId
            appticsDb.eventDao.update(feedback)

            syncAttachments(feedback)
        }
    }

    suspend fun syncAttachments(feedback: FeedbackEntity): Result {

        appticsDb.metricDao.deleteFailedAttachments(feedback.rowId)
        val attachments = appticsDb.metricDao.getAttachments(feedback.rowId)

        return if (attachments.isEmpty()) {
            appticsDb.eventDao.delete(feedback)

            Result.success()
        } else {

            for (attachment in attachments) {

                val attachmentResponse = if (attachment.isImage) {
                    // Image paths are parsed as URIs, while log and info files below are opened as
                    // plain paths.
                    val file = File(URI(attachment.filePath))
                    val requestBody = repository.createRequestBody(file, "image/*")
                    val part = MultipartBody.Part.createFormData("attachment", file.name, requestBody)
                    repository.tokenManager.withAuthToken(feedback.deviceRowId, feedback.userRowId) { token ->
                        repository.uploadImageAttachment(token, feedback, part)
                    }
                } else {
                    val part = if (attachment.isLogFile)
                        MultipartBody.Part.createFormData("logfile_compressed", "logfile.txt", repository.createRequestBody(File(attachment.filePath), "text/*"))
                    else
                        MultipartBody.Part.createFormData("dyninfo_compressed", "dyninfo.txt", repository.createRequestBody(File(attachment.filePath), "text/*"))
                    repository.tokenManager.withAuthToken(feedback.deviceRowId, feedback.userRowId) { token ->
                        repository.uploadFileAttachment(token, feedback, part)
                    }
                }

                if (attachmentResponse.isSuccess)
                    appticsDb.metricDao.delete(attachment)
                else {
                    // A failed upload keeps the row for the next run and raises its level by one.
                    attachment.level += 1
                    appticsDb.metricDao.update(attachment)
                }
            }

            // The table is read again to pick the outcome. Any attachment still stored causes a
            // retry, and the feedback row is removed only once none remain.
            if (appticsDb.metricDao.getAttachments(feedback.rowId).isEmpty()) {
                appticsDb.eventDao.delete(feedback)
                Result.success()
            } else
                Result.retry()
        }

    }
}
