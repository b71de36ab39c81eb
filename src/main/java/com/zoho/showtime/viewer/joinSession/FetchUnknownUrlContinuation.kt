/*
 * Normalises a share URL to https, asks JoinSessionManager.fetchSessionInfo for the session behind
 * it, and turns the shortened-URL details into a SessionProcessData for the next join step. Along
 * the way it saves the audience id parsed from the URL and the zaid on ViewerSettings. The talk,
 * ticket, user, coupon, embed source and cancellation values from the constructor are not used in
 * the lookup and pass straight into the result. Failures come back as SessionJoinException,
 * carrying the server message when the fetch itself failed.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.model.userinfo.JoinTalkResponse
import unnamed.SessionJoinException
import unnamed.SessionProcessData
import unnamed.ShareUrls
import unnamed.ViewerSessionManager as ViewerSettings
import unnamed.getServerErrorMessage
import unnamed.printStackTraceIfDebug

class FetchUnknownUrlContinuation(
    private val urlKey: String,
    private val manager: JoinSessionManager,
    private val forceHttps: Boolean,
    private val embedSource: String?,
    private val isTrainerCentralUrl: Boolean,
    private val baseDomain: String?,
    private val talkId: String?,
    private val ticketId: String?,
    private val userId: String?,
    private val isCancellation: Boolean = false,
    private val couponId: String? = null
) {
    suspend fun invokeSuspend(): Result<SessionProcessData> {
        var urlKeyTemp: String = urlKey
        urlKeyTemp = if (urlKeyTemp.startsWith("http://")) {
            urlKeyTemp.replace(
                "http://",
                "https://"
            )
        } else if (!urlKeyTemp.startsWith("https://")) {
            "https://" + urlKeyTemp
        } else {
            urlKeyTemp
        }
        // The audience id is read from the normalised URL before the fetch and may be null.
        val isAudienceId = ShareUrls.getAudienceId(urlKeyTemp)

        val response: Result<JoinTalkResponse> = manager.fetchSessionInfo(urlKeyTemp, forceHttps)
        val error = response.exceptionOrNull()

        if (error == null) {
            val joinTalkResponse = response.getOrThrow()
            // A response without shortenedUrlDetails gives a failure with no message.
            val urlDetails = joinTalkResponse.shortenedUrlDetails
                ?: return Result.failure(SessionJoinException())

            // The audience id is saved before zaid and session id are checked, so it stays saved
            // even when those checks fail.
            isAudienceId?.let {
                ViewerSettings.INSTANCE.saveAudienceId(
                    it
                )
            }
            val zaid = urlDetails.zaid
                ?: return Result.failure(SessionJoinException())

            val msid = urlDetails.sessionId
                ?: return Result.failure(SessionJoinException())

            // The zaid is saved only once both zaid and session id are known to be present.
            ViewerSettings.INSTANCE.saveZaid(zaid)

            // The arguments are positional, so their order must match SessionProcessData's
            // constructor. The domain from the response is used when present, with baseDomain as
            // the fallback.
            return Result.success(
                SessionProcessData(
                    zaid,
                    msid,
                    talkId,
                    joinTalkResponse.shortenedUrlDetails.domain ?: baseDomain,
                    isCancellation, isTrainerCentralUrl, embedSource,
                    ticketId,
                    userId, couponId
                )
            )
        } else {
            // The fetch error is printed through printStackTraceIfDebug, and its server error
            // message becomes the message of the returned exception.
            error.printStackTraceIfDebug()
            val message = error.getServerErrorMessage()
            return Result.failure(SessionJoinException(message))
        }
    }
}
