package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * Fetches a new token from the analytics server for this app version (the token manager's
 * FreshTokenGenerator), for a device that has no token stored yet. Gives null when the server
 * refuses or cannot be reached.
 */
class ConfigService(private val context: Context, private val retrofit: Retrofit) {
    suspend fun generateToken(): String? = withContext(Dispatchers.IO) {
        val body = JSONObject().put("appversionid", context.getAppVersionId()).put("aaid", context.getAaid())
        val call = retrofit.create(UpdatesApi::class.java)
            .fetchBearerToken(context.getMapId(), context.getApid(), context.createJwt(body.toString()))
        val response = runCatching { call.execute() }.getOrNull() ?: return@withContext null
        val answer = ApiResponse3(if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string())
        if (answer.isSuccess) answer.data.optString("token") else null
    }
}
