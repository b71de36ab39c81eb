/*
 * Sends a meeting member's access-request decisions and hand raises to the server, acting as the
 * session member given at construction. Each public suspend function switches to the IO dispatcher
 * and builds an AccessResponse list wrapped in AcceptAccessRequestPayload, or an
 * AccessRequestWrapper. It posts that through TalkAccessApi with the API version prefix. Post
 * errors come back as Result.failure, while coroutine cancellation is rethrown so callers still
 * see it. updateAccessResponses fans out to updateAccessResponse, and acceptAccessRequest uses the
 * private accessResponse builder.
 */
package com.zoho.showtime.viewer.remote.session.zconf.viewModel

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestWrapper
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.GsonHolder
import unnamed.TalkAccessApi
import unnamed.stringToJsonBody

class MediaStateApiHandler(
    val sessionMemberId: String,
    val endPointService: TalkAccessApi
) {

    suspend fun updateAccessResponse(
        accessRequestId: String,
        state: AccessResponse.State?,
        isRaisedHand: Boolean
    ): Result<AccessRequestData> {
        return withContext(Dispatchers.IO) {
            // Debug logging is wrapped in a try whose catch is empty, so a failing logger cannot
            // abort the request; the tag pairs the class name with the identity hash to tell
            // instances apart.
            if (DebugFlags.isLogging) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MediaStateApiHandler.javaClass.simpleName}:${System.identityHashCode(this@MediaStateApiHandler)}",
                        "updateAccessResponse() called with: accessRequestId = [$accessRequestId], state = [$state], isRaisedHand = [$isRaisedHand]"
                    )
                } catch (e: Exception) {
                }
            }

            // The request id fills both id and accessRequestId, and the response is always
            // Allowed; for example isRaisedHand = true with a null state gives a HandRaise
            // response with State.Default.
            val accessResponse = AccessResponse(
                id = accessRequestId,
                accessRequestId = accessRequestId,
                response = AccessResponse.Response.Allowed,
                responseType = if (isRaisedHand) AccessResponse.ResponseType.HandRaise else AccessResponse.ResponseType.Media,
                handledBy = sessionMemberId,
                state = state ?: AccessResponse.State.Default,
                stateChangedBy = sessionMemberId
            )
            // Gson serializes the single response inside the payload wrapper, then
            // stringToJsonBody turns it into the request body.
            val accessResponseJson =
                GsonHolder.toJson(AcceptAccessRequestPayload(listOf(accessResponse)))
                    .stringToJsonBody()
            try {
                val result = endPointService.postAccessResponse(ApiUrls.INSTANCE.versionPrefix, true, accessResponseJson)
                Result.success(result)
            } catch (ex: Exception) {
                // Cancellation must propagate rather than become a failure Result, otherwise a
                // cancelled caller would keep running as if the post had failed normally.
                if (ex is CancellationException) throw ex
                Result.failure(ex)
            }
        }
    }

    /**
     * Builds one Allowed response for acceptAccessRequest, with the given request id as
     * accessRequestId and this session member as both handler and state changer.
     */
    private fun accessResponse(
        id: String,
        responseType: AccessResponse.ResponseType,
        state: AccessResponse.State
    ): AccessResponse {

        return AccessResponse(
            id = "",
            accessRequestId = id,
            response = AccessResponse.Response.Allowed,
            responseType = responseType,
            handledBy = sessionMemberId,
            state = state,
            stateChangedBy = sessionMemberId
        )
    }

    data class AcceptAccessRequestPayload(val accessResponse: List<AccessResponse> = listOf())

    /**
     * Posts the caller's request wrapped in AccessRequestWrapper and returns the server's wrapper;
     * errors are handled the same way as in the other posts.
     */
    suspend fun raiseHand(accessRequest: AccessRequest): Result<AccessRequestWrapper> {
        return withContext(Dispatchers.IO) {
            try {
                val accessRequestWrapper = AccessRequestWrapper(accessRequest)

                val result = endPointService.postAccessRequest(ApiUrls.INSTANCE.versionPrefix, true, accessRequestWrapper)
                Result.success(result)
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                Result.failure(ex)
            }
        }
    }

    /**
     * Each response's id is passed on as the request id, and every update runs as its own async
     * child. Results come back in input order, and an empty list returns an empty list without any
     * call. A post failure becomes that entry's failure Result and does not cancel its siblings.
     */
    suspend fun updateAccessResponses(
        accessResponse: List<AccessResponse>,
        state: AccessResponse.State?,
        isRaisedHand: Boolean,
    ): List<Result<AccessRequestData>> {
        return withContext(Dispatchers.IO) {
            accessResponse.map { response ->
                async {
                    updateAccessResponse(response.id, state, isRaisedHand)
                }
            }.awaitAll()
        }
    }

    suspend fun acceptAccessRequest(
        accessRequestId: String,
        micState: AccessResponse.State?,
        cameraState: AccessResponse.State?,
        shareState: AccessResponse.State?
    ): Result<AccessRequestData> {
        return withContext(Dispatchers.IO) {
            if (DebugFlags.isLogging) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@MediaStateApiHandler.javaClass.simpleName}:${
                            System.identityHashCode(
                                this@MediaStateApiHandler
                            )
                        }",
                        "acceptAccessRequest() called with: accessRequestId = [$accessRequestId], micState = [$micState], cameraState = [$cameraState], screenShareState = [$shareState]"
                    )
                } catch (e: Exception) {
                }
            }

            // Null states are skipped, so the single payload holds zero to three entries; with mic
            // and share set and camera null, it holds Mic then ScreenShare.
            val accessResponses = mutableListOf<AccessResponse>()
            micState?.let {
                accessResponses.add(
                    accessResponse(
                        accessRequestId,
                        AccessResponse.ResponseType.Mic,
                        it
                    )
                )
            }
            cameraState?.let {
                accessResponses.add(
                    accessResponse(
                        accessRequestId,
                        AccessResponse.ResponseType.Video,
                        it
                    )
                )
            }
            shareState?.let {
                accessResponses.add(
                    accessResponse(
                        accessRequestId,
                        AccessResponse.ResponseType.ScreenShare,
                        it
                    )
                )
            }

            // All entries go in one payload, and it is posted even when every state is null and
            // the list is empty.
            val accessResponseJson =
                GsonHolder.toJson(AcceptAccessRequestPayload(accessResponses))
                    .stringToJsonBody()

            try {
                val result = endPointService.postAccessResponse(ApiUrls.INSTANCE.versionPrefix, true, accessResponseJson)
                Result.success(result)
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                Result.failure(ex)
            }
        }
    }
}
