package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Builds the upload of one stored usage payload ({"sessions": [...], "events": [...], ...}) of
 * AppticsEngagementManagerImpl, with the device's meta data, compressed like the exception reports.
 */
internal class SendEventsBlock(
    private val payload: JSONObject,
    private val manager: AppticsEngagementManagerImpl,
    private val scope: CoroutineScope?
) : suspend (Retrofit, String, AppVersionInfo, UserInfo2?) -> Call<ResponseBody> {
    override suspend fun invoke(retrofit: Retrofit, token: String, info: AppVersionInfo, user: UserInfo2?): Call<ResponseBody> {
        payload.put("meta", info.toJson())
        val body = manager.context.toCompressedRequestBody(payload.toString())
        scope?.ensureActive()
        return retrofit.create(UpdatesApi::class.java).addEngagement(
            "Bearer $token", info.appticsMapId, info.appticsApid, info.deviceId.ifEmpty { null },
            info.anonymousId.ifEmpty { null }, user?.appticsUserId, body, "gzip"
        )
    }
}
