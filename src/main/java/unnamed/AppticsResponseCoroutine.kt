/*
 * Builds one upload request from the app metadata and a JSON array of exceptions, then creates a
 * Retrofit call for it. The JSON holds the metadata under "meta" and the exceptions under a key
 * picked by type. The text is compressed through the reporter's context, and the scope is checked
 * for cancellation before the service is created. Which endpoint gets the call depends on
 * upsertUser, and the call is returned without being executed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import retrofit2.Call as ResponseCall
import retrofit2.Retrofit as RetrofitLike
import unnamed.UpdatesApi as AppticsService
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.ResponseBody

/**
 * Builds the exception upload request and returns the call for it.
 */
internal class AppticsResponseCoroutine(
    private val type: Int,
    private val exceptions: JSONArray,
    private val reporter: ExceptionReporter,
    private val coroutineScope: CoroutineScope,
    private val upsertUser: Boolean,
) {
    /**
     * Creates the compressed request body and calls one of the two upload endpoints.
     */
    suspend operator fun invoke(
        retrofit: RetrofitLike,
        onErrorListener: String,
        appticsAppMeta: AppVersionInfo,
        account: UserInfo2?,
    ): ResponseCall<ResponseBody> {
        val meta = JSONObject()
        meta.put(META, appticsAppMeta.toJson())
        // With type 1 the body is {"meta": {...}, "crashes": [...]}; with any other type, such as
        // 2, the array goes under "nonfatals" instead.
        meta.put(
            // type 1 is a crash, anything else a non-fatal
            if (type == 1) {
                CRASHES
            } else {
                NON_FATALS
            },
            exceptions,
        )
        val content = meta.toString()
        val requestData = reporter.context.toCompressedRequestBody(content)
        // If the scope was cancelled during compression, this throws CancellationException and no
        // call is built.
        coroutineScope.ensureActive()
        val api = retrofit.create(AppticsService::class.java)
        // Both endpoints get the same arguments, and only the method differs. The authorization
        // header is "Bearer " followed by onErrorListener.
        val responseCall: ResponseCall<ResponseBody> = if (upsertUser) {
            api.sendException(
                "$BEARER $onErrorListener",
                ExceptionTypes.toTypeName(type),
                appticsAppMeta.appticsMapId,
                appticsAppMeta.appticsApid,
                reporter.context.packageName,
                if (account != null) {
                    // With an account, deviceId and the account's appticsUserId are sent and
                    // anonymousId is null. Without one, only anonymousId is sent.
                    appticsAppMeta.deviceId
                } else {
                    null
                },
                if (account == null) appticsAppMeta.anonymousId else null,
                requestData,
                account?.appticsUserId,
                APPLICATION_ZIP,
            )
        } else {
            api.retrySendException(
                "$BEARER $onErrorListener",
                ExceptionTypes.toTypeName(type),
                appticsAppMeta.appticsMapId,
                appticsAppMeta.appticsApid,
                reporter.context.packageName,
                if (account != null) {
                    appticsAppMeta.deviceId
                } else {
                    null
                },
                if (account == null) appticsAppMeta.anonymousId else null,
                requestData,
                account?.appticsUserId,
                APPLICATION_ZIP,
            )
        }
        return responseCall
    }

    private companion object {
        private val META: String = "meta"

        private val CRASHES: String = "crashes"

        private val NON_FATALS: String = "nonfatals"

        private val BEARER: String = "Bearer"

        private val APPLICATION_ZIP: String = "application/gzip"
    }
}
