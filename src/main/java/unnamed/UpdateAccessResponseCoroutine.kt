/*
 * Sends a new state for one access response to the server and returns the updated
 * AccessRequestData wrapped in a Result. The body {"accessResponse":{…}} is built from the state's
 * ordinal, this handler's sessionMemberId and the updateRunningTalk flag, then sent through the
 * handler's endPointService. Exceptions from the call come back as Result.failure, while
 * cancellation still propagates.
 */
package unnamed
import unnamed.LinkUtils as JsonBuilder

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequestData
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException

internal suspend fun MediaStateApiHandler.updateAccessResponseCoroutine(
        accessResponseId: String,
        state: AccessResponse.State,
        updateRunningTalk: Boolean
    ): Result<AccessRequestData> {
        // Debug-only trace; logging failures are ignored
        if (AppConfig.isDebug) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "updateAccessResponse() called with: accessResponseId = [" +
                            accessResponseId +
                            "], state = [" +
                            state +
                            "]"
                )
            } catch (e: Exception) {
            }
        }
        // The state goes out as its enum ordinal, so reordering AccessResponse.State changes the
        // value sent. The flag is sent as the string "true" or "false": a state with ordinal 2 and
        // false gives "state":2 and "updateRunningTalk":"false".
        val stateObj = (
            JsonBuilder.toJsonObject(
                "state" to state.ordinal,
                "stateChangedBy" to sessionMemberId,
                "updateRunningTalk" to updateRunningTalk.toString()
            )
            )
        val jsonObj = (
            JsonBuilder.toJsonObject(
                "accessResponse" to stateObj
            )
            )
        val requestBody = jsonObj.jsonObjectToJsonBody()

        return try {
            Result.success(
                endPointService.updateAccessResponse(
                    ApiUrls.INSTANCE.versionPrefix, true, accessResponseId,
                    requestBody
                )
            )
        } catch (e: Exception) {
            // Rethrown so that a cancelled caller is not handed a failure Result.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
    }
