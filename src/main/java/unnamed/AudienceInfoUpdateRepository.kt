/*
 * Reads the viewer's current audience from the talk details and sends new name and email values to
 * the server. Reads run on the IO dispatcher. updateDetails builds the JSON body on the Default
 * dispatcher and posts it for the session's audience-talk mapping. Only when the reply carries an
 * audience does it store the given values in ViewerSessionManager and pass that audience to
 * PexManager's controller.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.AudienceInfo
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class AudienceInfoUpdateRepository {
    /**
     * Returns null when no audience is available yet.
     */
    suspend fun getCurrentEmail(): String? {
        return fetchCurrentAudience()?.email
    }

    /**
     * Returns null when no audience is available yet.
     */
    suspend fun getCurrentGuestName(): String? {
        return fetchCurrentAudience()?.guestName
    }

    suspend fun updateDetails(firstName: String?, lastName: String?, email: String?): AudienceInfo {
        // Debug builds only; any exception thrown while logging is swallowed, so logging can never
        // make the update fail.
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    "${AudienceInfoUpdateRepository::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateDetails() called with: firstName = [$firstName], lastName = [$lastName], email = [$email]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        // Only non-null arguments become keys, so updateDetails("Ann", null, "a@x") sends
        // {"audience":{"name":"Ann","email":"a@x"}} and leaves lastName out.
        val requestBody = withContext(Dispatchers.Default) {
            createRequestBody(firstName, email, lastName)
        }
        // The mapping id is read from the session at call time, so the update goes to whatever
        // talk the session holds at that moment.
        val audienceTalkMappingId = ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()
        val audienceInfo = RetrofitClientProvider.getEndPointService()
            .updateAudience(
                version = ApiUrls.INSTANCE.versionPrefix,
                audienceTalkMappingId = audienceTalkMappingId,
                contentBody = requestBody
            )
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    "${this::class.java.simpleName}:${System.identityHashCode(this)}",
                    "updateAudienceDetails() response: $audienceInfo",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        // A reply without an audience skips all local saves. Each null argument also skips its own
        // save, so that stored value stays as it was.
        if (audienceInfo.audience != null) {
            withContext(Dispatchers.IO) {
                firstName?.let { ViewerSessionManager.INSTANCE.saveUserName(it) }
                lastName?.let { ViewerSessionManager.INSTANCE.saveUserLastName(it) }
                email?.let { ViewerSessionManager.INSTANCE.saveUserEmail(it) }
                PexManager.controller.setAudience(audienceInfo.audience)
            }
        }
        return audienceInfo
    }

    /**
     * Switches to IO for the TalkDetails read. Gives null when the presenter info or its audience
     * list is missing or empty.
     */
    private suspend fun fetchCurrentAudience(): Audience? {
        return withContext(Dispatchers.IO) {
            loadCurrentAudience()
        }
    }

    // The audience update as the server takes it ({"audience": {...}}), with the values given
    private fun createRequestBody(firstName: String?, email: String?, lastName: String?): RequestBody =
        JSONObject().put("audience", JSONObject().apply {
            firstName?.let { put("name", it) }
            lastName?.let { put("lastName", it) }
            email?.let { put("email", it) }
        }).jsonObjectToJsonBody()

    // The viewer's own audience: the first one of the talk's presenter info
    private fun loadCurrentAudience(): Audience? = TalkDetails.INSTANCE.audiencePresenterInfo?.audiences?.firstOrNull()
}
